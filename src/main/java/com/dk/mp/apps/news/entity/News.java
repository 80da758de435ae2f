/*
 * Holds one news item, parsed from server JSON or read back from the NEWS table, and shown by
 * NewsAdapter. Every field is a string; loadTime is the value used as the paging and refresh bound
 * in both the database queries and the server requests. imageList starts as an empty list, so
 * callers append to getImageList without a null check; setImageList stores whatever it is given.
 */
package com.dk.mp.apps.news.entity;

import java.util.ArrayList;

/**
 * 新闻
 */
public class News {
	/** 新闻ID */
	private String id;
	/** 标题 */
	private String name;
	/** 作者 */
	private String author;
	/** 发布时间 */
	private String publishTime;
	/** 正文(html) */
	private String content;
	/** 简介 */
	private String desc;
	/** 更新时间，用于分页 */
	private String loadTime;
	/** 所属分类ID */
	private String idType;
	/** 新闻图片地址 */
	private ArrayList<String> imageList = new ArrayList<String>();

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

	public String getIdType() {
		return idType;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	public ArrayList<String> getImageList() {
		return imageList;
	}

	public void setImageList(ArrayList<String> imageList) {
		this.imageList = imageList;
	}
}
