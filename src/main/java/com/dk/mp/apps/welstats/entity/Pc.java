/*
 * A welcome batch, with its id and display name.
 */
package com.dk.mp.apps.welstats.entity;

/**
 * 迎新批次
 */
public class Pc {
	/** 批次id */
	private String id;
	/** 批次名称 */
	private String name;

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
}
