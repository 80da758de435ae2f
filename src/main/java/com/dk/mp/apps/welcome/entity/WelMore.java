/*
 * Holds one sub-step of a welcome process: where it is handled, its name, its handling status and
 * a hint, all kept as plain strings with getters and setters.
 */
package com.dk.mp.apps.welcome.entity;

/**
 * 子环节
 */
public class WelMore {
	/** 办理地点 */
	private String address;
	/** 名称 */
	private String name;
	/** 办理状态 */
	private String status;
	/** 提示 */
	private String tip;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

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

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}
}
