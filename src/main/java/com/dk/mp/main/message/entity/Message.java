/*
 * Plain serializable value for one locally stored message, written and read column by column by
 * MessageDBHelper. status drives unread counts and list styling, and loadTime is the key for
 * newest-first ordering and page boundaries, so it must hold a numeric millisecond string for a
 * message to sort and page correctly.
 */
package com.dk.mp.main.message.entity;

import java.io.Serializable;

/**
 * 消息（推送到本地保存）.
 */
public class Message implements Serializable {
	/**
	 * 消息id
	 */
	private String id;
	/**
	 * 标题
	 */
	private String name;
	/**
	 * 内容：网址、本地文件地址或html文本
	 */
	private String content;
	/**
	 * 发送者
	 */
	private String author;
	/**
	 * 发布时间 yyyy-MM-dd HH:mm:ss
	 */
	private String publishTime;
	/**
	 * 保存时间（毫秒），用于排序、分页
	 */
	private String loadTime;
	/**
	 * 状态 1:未读 0:已读
	 */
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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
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

	public String getLoadTime() {
		return loadTime;
	}

	public void setLoadTime(String loadTime) {
		this.loadTime = loadTime;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
