/*
 * Carries a student's arrival details in both directions: getUserInfo fills it for display, and
 * the form builds it for register. Every field is text, so values such as renshu and timeArrival
 * are neither parsed nor validated here.
 */
package com.dk.mp.apps.welcome.entity;

/**
 * 学生到校信息
 */
public class UserInfo {
	/** 照片 */
	private String photoUser;
	/** 到达地点 */
	private String address;
	/** 车次/班次 */
	private String banci;
	/** 随行人数 */
	private String renshu;
	/** 到达时间 */
	private String timeArrival;
	/** 是否乘坐班车 */
	private String way;
	/** 学生主键 */
	private String xszj;

	public void setPhotoUser(String photoUser) {
		this.photoUser = photoUser;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getBanci() {
		return banci;
	}

	public void setBanci(String banci) {
		this.banci = banci;
	}

	public String getRenshu() {
		return renshu;
	}

	public void setRenshu(String renshu) {
		this.renshu = renshu;
	}

	public String getTimeArrival() {
		return timeArrival;
	}

	public void setTimeArrival(String timeArrival) {
		this.timeArrival = timeArrival;
	}

	public String getWay() {
		return way;
	}

	public void setWay(String way) {
		this.way = way;
	}

	/**
	 * Set from the activity's idUser before saving, so register receives the same key that loading
	 * used.
	 */
	public String getXszj() {
		return xszj;
	}

	public void setXszj(String xszj) {
		this.xszj = xszj;
	}
}
