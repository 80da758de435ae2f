/*
 * Holds one sub-flow line under a handling step. MoreAdapter shows name, address and tip, and uses
 * status with the same "1" and "2" codes as the steps to pick the smaller icons.
 */
package com.dk.mp.apps.leave.entity;

/**
 * 办理环节的子流程
 */
public class LeaveMore {
	private String name;
	private String status;
	private String address;
	private String tip;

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
}
