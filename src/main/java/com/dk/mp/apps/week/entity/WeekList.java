/*
 * Pairs a week's display title with the id used to look that week up. The title is stored as
 * given, with no trimming done here.
 */
package com.dk.mp.apps.week.entity;

/**
 * 周次：标题（截到“周”为止）和周id
 */
public class WeekList {
	private String title;
	private String weekId;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getWeekId() {
		return weekId;
	}

	public void setWeekId(String weekId) {
		this.weekId = weekId;
	}
}
