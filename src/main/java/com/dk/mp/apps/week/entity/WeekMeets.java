/*
 * Holds one meeting from the weekly list as plain strings, filled field by field from the server's
 * JSON. getOrder turns meetDate and meetStarTime into one number that DateComparator uses to sort
 * meetings chronologically.
 */
package com.dk.mp.apps.week.entity;

public class WeekMeets {
	private String title;
	private String meetDate;
	private String meetStarTime;
	private String meetEndTime;
	private String meetId;
	private String meetRoomName;
	private String meetRoom;
	private String tableName;
	
	public String getTableName() {
		return tableName;
	}
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	/**
	 * Removes every "-" from the date and every ":" from the start time, then parses the joined
	 * digits. For example, "12-34" and "5:6" give 123456. Null fields throw NullPointerException,
	 * and leftover non-digits throw NumberFormatException. The keys sort correctly only when each
	 * part has a fixed, zero-padded width.
	 */
	public long getOrder(){
		String temp = meetDate.replace("-", "")+meetStarTime.replace(":", "");
		return Long.parseLong(temp);
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getMeetDate() {
		return meetDate;
	}
	public void setMeetDate(String meetDate) {
		this.meetDate = meetDate;
	}
	public String getMeetStarTime() {
		return meetStarTime;
	}
	public void setMeetStarTime(String meetStarTime) {
		this.meetStarTime = meetStarTime;
	}
	public String getMeetEndTime() {
		return meetEndTime;
	}
	public void setMeetEndTime(String meetEndTime) {
		this.meetEndTime = meetEndTime;
	}
	public String getMeetId() {
		return meetId;
	}
	public void setMeetId(String meetId) {
		this.meetId = meetId;
	}
	public String getMeetRoomName() {
		return meetRoomName;
	}
	public void setMeetRoomName(String meetRoomName) {
		this.meetRoomName = meetRoomName;
	}
	public String getMeetRoom() {
		return meetRoom;
	}
	public void setMeetRoom(String meetRoom) {
		this.meetRoom = meetRoom;
	}
}
