/*
 * Holds one announcement attachment: id, file name, size text and download URL, all as strings.
 */
package com.dk.mp.apps.oanotice.entity;

/**
 * 公告附件
 */
public class FuJian {
	/**
	 * Unlike the OA Attachment type, no downloaded flag is kept here.
	 */
	private String id;
	/** 文件名 */
	private String name;
	/** 大小 */
	private String size;
	/** 下载地址 */
	private String url;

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

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
