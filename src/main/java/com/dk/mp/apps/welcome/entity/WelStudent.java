/*
 * Holds one incoming student's profile and check-in progress: name, student number, class,
 * department, counsellor, batch, ranking and check-in status. The list field carries the student's
 * check-in steps in the order the caller supplies. The photo and batchid fields can be set here
 * but have no getter in this class, so they can only be read from outside by other means.
 */
package com.dk.mp.apps.welcome.entity;

import java.util.List;

/**
 * 迎新学生：基本信息和报到环节
 */
public class WelStudent {
	/** 姓名 */
	private String name;
	/** 学号 */
	private String idUser;
	/** 照片 */
	private String photo;
	/** 报到状态 */
	private String stats;
	/** 报到排名 */
	private String paiming;
	/** 班级 */
	private String className;
	/** 辅导员 */
	private String counsellor;
	/** 院系 */
	private String depart;
	/** 批次id */
	private String batchid;
	/** 报到环节 */
	private List<WelLinkd> list;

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

	public void setPhoto(String photo) {
		this.photo = photo;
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

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getCounsellor() {
		return counsellor;
	}

	public void setCounsellor(String counsellor) {
		this.counsellor = counsellor;
	}

	public String getDepart() {
		return depart;
	}

	public void setDepart(String depart) {
		this.depart = depart;
	}

	public void setBatchid(String batchid) {
		this.batchid = batchid;
	}

	/**
	 * Returns the same list object that was set, not a copy, so changes made by the caller show up
	 * in this object; it is null until setList is called.
	 */
	public List<WelLinkd> getList() {
		return list;
	}

	public void setList(List<WelLinkd> list) {
		this.list = list;
	}
}
