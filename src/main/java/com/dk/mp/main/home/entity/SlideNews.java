/*
 * Holds one home-page slide as it is stored locally and shown. MainManager.initList fills every
 * field except the body from the slide list response, and getSlideDetail later fills content from
 * the detail request and writes it back. The id is the key for that later lookup and update, and
 * every value stays a String exactly as the server sent it.
 */
package com.dk.mp.main.home.entity;

import java.io.Serializable;

/**
 * 首页幻灯片
 */
public class SlideNews implements Serializable {
	/** 幻灯片ID */
	private String idSlide;
	/** 标题 */
	private String title;
	/** 正文(html) */
	private String content;
	/** 图片地址 */
	private String image;
	/** 作者 */
	private String author;
	/** 发布时间 */
	private String publishtime;
	/** 更新时间，用于排序 */
	private String loadtime;

	public String getIdSlide() {
		return idSlide;
	}

	public void setIdSlide(String idSlide) {
		this.idSlide = idSlide;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getPublishtime() {
		return publishtime;
	}

	public void setPublishtime(String publishtime) {
		this.publishtime = publishtime;
	}

	public String getLoadtime() {
		return loadtime;
	}

	public void setLoadtime(String loadtime) {
		this.loadtime = loadtime;
	}
}
