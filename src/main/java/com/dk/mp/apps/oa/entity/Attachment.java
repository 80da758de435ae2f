/*
 * Holds one attachment's id, file name, size text and download URL, plus a local flag for whether
 * it has been downloaded.
 */
package com.dk.mp.apps.oa.entity;

/**
 * 附件
 */
public class Attachment {

	private String id;//附件ID
	private String name;//文件名
	private String size;//大小
	private String url;//下载地址
	/**
	 * Always starts false, and nothing here checks the file on disk.
	 */
	private boolean downloaded = false;//是否已下载到本地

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
	public boolean isDownloaded() {
		return downloaded;
	}
	public void setDownloaded(boolean downloaded) {
		this.downloaded = downloaded;
	}
}
