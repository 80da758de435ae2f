/*
 * Plain holder for one announcement as NoticeHttpUtil parses it from a server reply, with every
 * value kept as a string except the int read flag and no checks in any setter.
 */
package com.dk.mp.apps.notice.entity;

/**
 * 公告
 */
public class Notice {
	/** 公告ID */
	private String id;
	/** 标题 */
	private String name;
	/** 发布人 */
	private String author;
	/** 发布时间 */
	private String publishTime;
	/** 内容 */
	private String content;
	/** 简介 */
	private String desc;
	/** 更新时间，用于分页 */
	private String loadTime;
	/** 1未读，0已读 */
	private int status;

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

	public String getLoadTime() {
		return loadTime;
	}

	public void setLoadTime(String loadTime) {
		this.loadTime = loadTime;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Any int is accepted. NoticeHttpUtil stores 1 for every notice it parses, so a value of 0
	 * only appears after a later call to this setter.
	 */
	public void setStatus(int status) {
		this.status = status;
	}
}
