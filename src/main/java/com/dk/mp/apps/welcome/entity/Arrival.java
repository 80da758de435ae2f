/*
 * One arrival place offered by the student info picker, which displays only the name.
 */
package com.dk.mp.apps.welcome.entity;

/**
 * 到达地点
 */
public class Arrival {
	/** 地点id */
	private String id;
	/** 地点名称 */
	private String name;

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
