/*
 * One image to browse: its address, its display name and latitude and longitude kept as strings.
 * It is Serializable so arrays of it can travel as intent extras.
 */
package com.dk.mp.core.activity.image.browse;

import java.io.Serializable;

/**
 * 浏览的图片
 */
public class Photo implements Serializable {
	/**
	 * Fixed serial version so that serialized photos passed between activities deserialize as the
	 * same class.
	 */
	private static final long serialVersionUID = 1L;
	/** 图片地址 */
	private String image;
	/** 图片名称 */
	private String name;
	/** 纬度 */
	private String lats;
	/** 经度 */
	private String lons;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setLats(String lats) {
		this.lats = lats;
	}

	public void setLons(String lons) {
		this.lons = lons;
	}
}
