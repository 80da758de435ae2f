/*
 * Plain data holder for one scenery category, which getTypeList fills from the id, name and image
 * of each array entry.
 */
package com.dk.mp.apps.schoolscenery.entity;

/**
 * 校园风光分类
 */
public class Type {
	/** 分类ID */
	private String id;
	/** 分类名称 */
	private String name;
	/** 分类图片 */
	private String image;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
