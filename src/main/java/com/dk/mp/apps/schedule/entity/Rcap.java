/*
 * Plain holder for one schedule entry, passed between the edit screen, the day list and
 * RcapDBHelper. The id is the key saveList uses to choose between update and insert. Times are
 * kept as text; the edit screen writes them in a padded layout and compares them as strings.
 */
package com.dk.mp.apps.schedule.entity;

/**
 * 日程
 */
public class Rcap {
	/** 日程ID */
	private String id;
	/** 标题 */
	private String title;
	/** 内容 */
	private String content;
	/** 开始时间 yyyy-MM-dd HH:mm */
	private String time_start;
	/** 结束时间 yyyy-MM-dd HH:mm */
	private String time_end;
	/** 地点 */
	private String location;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getTime_start() {
		return time_start;
	}

	public void setTime_start(String time_start) {
		this.time_start = time_start;
	}

	public String getTime_end() {
		return time_end;
	}

	public void setTime_end(String time_end) {
		this.time_end = time_end;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}
}
