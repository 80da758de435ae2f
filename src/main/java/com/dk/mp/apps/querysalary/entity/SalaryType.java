/*
 * One pay line: an item name and its amount, both as strings.
 */
package com.dk.mp.apps.querysalary.entity;

/**
 * 工资项目
 */
public class SalaryType {
	/** 项目名称 */
	private String type;
	/** 金额 */
	private String salary;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSalary() {
		return salary;
	}

	public void setSalary(String salary) {
		this.salary = salary;
	}
}
