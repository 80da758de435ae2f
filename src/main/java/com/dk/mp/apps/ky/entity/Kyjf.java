/*
 * Holds one research project's funding record as strings: id, name, type, status, members,
 * contract, received, spent and remaining amounts, a date, a funding summary and a time span. It
 * is Serializable, so a whole record can go into Intent extras or a Bundle.
 */
package com.dk.mp.apps.ky.entity;

import java.io.Serializable;

/**
 * 科研项目经费
 */
public class Kyjf implements Serializable {
	/**
	 * A fixed serialVersionUID keeps already serialized records readable after the class is
	 * edited, instead of failing with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/** ID */
	private String id;
	/** 项目名称 */
	private String name;
	/** 项目分类 */
	private String type;
	/** 项目状态 */
	private String status;
	/** 项目成员 */
	private String members;
	/** 合同金额 */
	private String htje;
	/** 到账金额 */
	private String dzje;
	/** 支出金额 */
	private String zcje;
	/** 经费余额(到账金额-支出金额) */
	private String jfye;
	/** 日期 */
	private String date;
	/** 经费摘要 */
	private String jfzy;
	/** 起止时间 */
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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMembers() {
		return members;
	}

	public void setMembers(String members) {
		this.members = members;
	}

	public String getHtje() {
		return htje;
	}

	public void setHtje(String htje) {
		this.htje = htje;
	}

	public String getDzje() {
		return dzje;
	}

	public void setDzje(String dzje) {
		this.dzje = dzje;
	}

	public String getZcje() {
		return zcje;
	}

	public void setZcje(String zcje) {
		this.zcje = zcje;
	}

	public String getJfye() {
		return jfye;
	}

	/**
	 * Stored as given and never recomputed from dzje and zcje; the amounts are Strings, so any
	 * arithmetic needs parsing by the caller.
	 */
	public void setJfye(String jfye) {
		this.jfye = jfye;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getJfzy() {
		return jfzy;
	}

	public void setJfzy(String jfzy) {
		this.jfzy = jfzy;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
