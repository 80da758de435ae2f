/*
 * A category id and name pair, filled from the server's category list or from the NEWS_TYPE table.
 */
package com.dk.mp.apps.news.entity;

/**
 * 新闻分类
 */
public class Type {
	/** 分类ID */
	private String id;
	/** 分类名称 */
	private String name;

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
}
