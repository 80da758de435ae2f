/*
 * Plain bean for one app category, filled by AppCatHttpUtil from the id, name and time fields of
 * the server list, all kept as Strings.
 */
package com.dk.mp.core.app;

/**
 * 应用分类
 */
public class AppCat {
	private String id;
	private String name;
	/** 排序时间 */
	private String time;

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

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
