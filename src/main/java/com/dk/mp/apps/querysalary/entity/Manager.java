/*
 * Holds one month's pay bill as a list of SalaryType items, with the worker id, name and month.
 */
package com.dk.mp.apps.querysalary.entity;

import java.util.List;

/**
 * 一个月的工资账单
 */
public class Manager {
	/** 工资项目 */
	private List<SalaryType> list;
	/** 工号 */
	private String userid;
	/** 姓名 */
	private String username;
	/** 账单月份 */
	private String time;

	public List<SalaryType> getList() {
		return list;
	}

	public void setList(List<SalaryType> list) {
		this.list = list;
	}

	/**
	 * userid, username and time can be set but not read here; only the list has a getter.
	 */
	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
