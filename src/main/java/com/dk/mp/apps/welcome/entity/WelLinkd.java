/*
 * One registration step in the step list: a name, a status code, a place and tips, plus the id and
 * haveSub flag that decide which follow-up request is made. status stays a string so statusIcon
 * can compare it with the codes directly.
 */
package com.dk.mp.apps.welcome.entity;

/**
 * 报到环节
 */
public class WelLinkd {
	/** 环节名称 */
	private String name;
	/** 办理状态 */
	private String status;
	/** 办理地点 */
	private String address;
	/** 提示 */
	private String tip;
	/** 负责部门 */
	private String tipDepart;
	/** 是否有子环节 */
	private boolean haveSub;
	/** 环节id */
	private String linkId;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public String getTipDepart() {
		return tipDepart;
	}

	public void setTipDepart(String tipDepart) {
		this.tipDepart = tipDepart;
	}

	/**
	 * True makes a tap list the sub-steps for linkId; false makes it fetch a notice for the same
	 * id.
	 */
	public boolean isHaveSub() {
		return haveSub;
	}

	public void setHaveSub(boolean haveSub) {
		this.haveSub = haveSub;
	}

	public String getLinkId() {
		return linkId;
	}

	public void setLinkId(String linkId) {
		this.linkId = linkId;
	}
}
