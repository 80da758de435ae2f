/*
 * Holds the student's leaving-school record as strings plus the list of handling steps.
 * LeaveActivity shows name, id, batch, start and end times, status, rank and photo, and builds its
 * step list from getList.
 */
package com.dk.mp.apps.leave.entity;

import java.util.List;

/**
 * 离校学生：基本信息、离校批次及时间、办理状态、排名和办理环节
 */
public class LeaveStudent {
	private String name;
	private String idUser;
	private String photo;
	private String batch;
	private String timeStar;
	private String timeEnd;
	private String stats;
	private String paiming;
	private String batchid;
	private List<LeaveLinkd> list;

	/**
	 * A null name is what LeaveActivity.showStudent treats as no record found.
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdUser() {
		return idUser;
	}

	public void setIdUser(String idUser) {
		this.idUser = idUser;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getBatch() {
		return batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}

	public String getTimeStar() {
		return timeStar;
	}

	public void setTimeStar(String timeStar) {
		this.timeStar = timeStar;
	}

	public String getTimeEnd() {
		return timeEnd;
	}

	public void setTimeEnd(String timeEnd) {
		this.timeEnd = timeEnd;
	}

	public String getStats() {
		return stats;
	}

	public void setStats(String stats) {
		this.stats = stats;
	}

	public String getPaiming() {
		return paiming;
	}

	public void setPaiming(String paiming) {
		this.paiming = paiming;
	}

	public void setBatchid(String batchid) {
		this.batchid = batchid;
	}

	/**
	 * LeaveActivity uses this list both as the adapter's data and to look up tapped positions, so
	 * it must not change between the two.
	 */
	public List<LeaveLinkd> getList() {
		return list;
	}

	public void setList(List<LeaveLinkd> list) {
		this.list = list;
	}
}
