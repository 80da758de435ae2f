/*
 * A category of announcements: its id and display name, both as plain strings.
 */
package com.dk.mp.apps.oanotice.entity;

/**
 * 公告类别
 */
public class NoticeType {
	/** 类别id */
	private String id;
	/** 类别名称 */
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
