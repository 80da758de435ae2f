/*
 * Data holder for one campus activity, with every field a String and a getter and setter for each.
 * ActivityAdapter reads name, publishTime and desc.
 */
package com.dk.mp.apps.activity.entity;

/**
 * 校园活动
 */
public class Activity {
	/** 活动ID */
	private String id;
	/** 活动名称 */
	private String name;
	/** 发布人 */
	private String author;
	/** 发布时间 */
	private String publishTime;
	/** 内容(html) */
	private String content;
	/** 简介 */
	private String desc;
	/** 更新时间，用于分页 */
	private String loadTime;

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

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * Returned exactly as stored; no parsing or format check happens here, so any comparison made
	 * for paging is left to the caller.
	 */
	public String getLoadTime() {
		return loadTime;
	}

	public void setLoadTime(String loadTime) {
		this.loadTime = loadTime;
	}
}
