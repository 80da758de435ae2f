/*
 * Plain holder for monthly income and spending totals; nothing here checks that the three lists
 * have the same length before they are read by index together.
 */
package com.dk.mp.apps.schoolcard.entity;

import java.util.List;

/**
 * 
* @description 收支统计，三个列表按下标对应
 */
public class Stats {

	/**月份**/
	private List<String> months;
	/**收入**/
	private List<Integer> income;
	/**支出**/
	private List<Integer> outplay;
	public List<String> getMonths() {
		return months;
	}
	public void setMonths(List<String> months) {
		this.months = months;
	}
	public List<Integer> getIncome() {
		return income;
	}
	public void setIncome(List<Integer> income) {
		this.income = income;
	}
	public List<Integer> getOutplay() {
		return outplay;
	}
	public void setOutplay(List<Integer> outplay) {
		this.outplay = outplay;
	}
	
	
}
