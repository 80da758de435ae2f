/*
 * Holds one research result or paper as strings: id, name, type, members and date.
 */
package com.dk.mp.apps.ky.entity;

/**
 * 科研成果/论文
 */
public class Kycg {
	/** ID */
	private String id;
	/** 名称 */
	private String mc;
	/** 类型 */
	private String lx;
	/** 成员 */
	private String cy;
	/** 日期 */
	private String rq;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMc() {
		return mc;
	}

	public void setMc(String mc) {
		this.mc = mc;
	}

	public String getLx() {
		return lx;
	}

	public void setLx(String lx) {
		this.lx = lx;
	}

	public String getCy() {
		return cy;
	}

	public void setCy(String cy) {
		this.cy = cy;
	}

	/**
	 * The date is a plain String; no format is enforced here.
	 */
	public String getRq() {
		return rq;
	}

	public void setRq(String rq) {
		this.rq = rq;
	}
}
