/*
 * Holds one leaving-school handling step. LeaveActivity.statusIcon maps status "1" and "2" to
 * icons and any other value to the not-handled icon. haveSub decides whether the sub-flow button
 * is visible. linkId is passed to LeaveSchHttpUtil when the step's notice or sub-flows are
 * requested.
 */
package com.dk.mp.apps.leave.entity;

/**
 * 离校办理环节：名称、状态、地点、提示、办理部门提示、是否有子流程
 */
public class LeaveLinkd {
	private String name;
	private String status;
	private String address;
	private String tip;
	private String tipDepart;
	private boolean haveSub;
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
