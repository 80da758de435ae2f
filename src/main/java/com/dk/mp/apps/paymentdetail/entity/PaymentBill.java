/*
 * One fee line: an id, a project name and an amount, with the amount kept as text rather than as a
 * number.
 */
package com.dk.mp.apps.paymentdetail.entity;

/**
 * 费用清单中的一项
 */
public class PaymentBill {
	/** ID */
	private String id;
	/** 项目名称 */
	private String projectname;
	/** 金额 */
	private String money;

	/**
	 * id can be set but not read back through this class.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getProjectname() {
		return projectname;
	}

	public void setProjectname(String projectname) {
		this.projectname = projectname;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}
}
