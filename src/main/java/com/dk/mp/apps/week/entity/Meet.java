/*
 * A plain holder for one meeting's details, every field kept as text: name, host department,
 * chair, contact person and number, date, start and end times, room, attendees, requirements and
 * scale. Because the date and times are strings, this class checks neither their format nor that
 * the start comes before the end.
 */
package com.dk.mp.apps.week.entity;

/**
 * 会议详情
 */
public class Meet {
	/** 会议名称 */
	private String title;
	/** 联系电话 */
	private String contactNumber;
	/** 联系人 */
	private String contactUser;
	/** 主办部门 */
	private String deptName;
	/** 主持人 */
	private String master;
	/** 会议日期 */
	private String meetDate;
	/** 会议要求 */
	private String meetDemand;
	/** 结束时间 */
	private String meetEndTime;
	/** 参会人员 */
	private String meetMember;
	/** 会议室 */
	private String meetRoomName;
	/** 开始时间 */
	private String meetStarTime;
	/** 规模 */
	private String scale;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Kept as a string, so leading zeros and separators survive exactly as given.
	 */
	public String getContactNumber() {
		return contactNumber;
	}

	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public String getContactUser() {
		return contactUser;
	}

	public void setContactUser(String contactUser) {
		this.contactUser = contactUser;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getMaster() {
		return master;
	}

	public void setMaster(String master) {
		this.master = master;
	}

	/**
	 * Holds the day only; the start and end times are kept in their own fields.
	 */
	public String getMeetDate() {
		return meetDate;
	}

	public void setMeetDate(String meetDate) {
		this.meetDate = meetDate;
	}

	public String getMeetDemand() {
		return meetDemand;
	}

	public void setMeetDemand(String meetDemand) {
		this.meetDemand = meetDemand;
	}

	public void setMeetEndTime(String meetEndTime) {
		this.meetEndTime = meetEndTime;
	}

	public String getMeetMember() {
		return meetMember;
	}

	public void setMeetMember(String meetMember) {
		this.meetMember = meetMember;
	}

	public String getMeetRoomName() {
		return meetRoomName;
	}

	public void setMeetRoomName(String meetRoomName) {
		this.meetRoomName = meetRoomName;
	}

	public String getMeetStarTime() {
		return meetStarTime;
	}

	public void setMeetStarTime(String meetStarTime) {
		this.meetStarTime = meetStarTime;
	}

	/**
	 * Text rather than a number, so the value may be a count or a description; nothing here parses
	 * it.
	 */
	public void setScale(String scale) {
		this.scale = scale;
	}
}
