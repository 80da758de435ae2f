/*
 * Wraps one year's fee items as a list of PaymentBill; the list is null until set.
 */
package com.dk.mp.apps.paymentdetail.entity;

import java.util.List;

/**
 * 一个学年的费用清单
 */
public class Manager {
	/** 费用项目 */
	private List<PaymentBill> list;

	public List<PaymentBill> getList() {
		return list;
	}

	public void setList(List<PaymentBill> list) {
		this.list = list;
	}
}
