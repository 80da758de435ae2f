/*
 * Describes one calendar page as a base date plus year and month offsets, with month_c 1-based.
 * Both formatters rebuild the page's month through getMonth, which starts from day 1 of the base
 * month so an offset never overflows the day; CalendarAdapter works out the shown month with the
 * same steps.
 */
package com.dk.mp.apps.schedule.entity;

import java.util.Calendar;

/**
 * 日程月历的一页：以今天(year_c,month_c,day_c)为基准，偏移jumpYear年jumpMonth月
 */
public class RcapMonth {
	private int year_c;
	private int month_c;
	private int day_c;
	private int jumpYear;
	private int jumpMonth;

	public int getYear_c() {
		return year_c;
	}

	public void setYear_c(int year_c) {
		this.year_c = year_c;
	}

	public int getMonth_c() {
		return month_c;
	}

	public void setMonth_c(int month_c) {
		this.month_c = month_c;
	}

	public int getDay_c() {
		return day_c;
	}

	public void setDay_c(int day_c) {
		this.day_c = day_c;
	}

	public int getJumpYear() {
		return jumpYear;
	}

	public void setJumpYear(int jumpYear) {
		this.jumpYear = jumpYear;
	}

	public int getJumpMonth() {
		return jumpMonth;
	}

	public void setJumpMonth(int jumpMonth) {
		this.jumpMonth = jumpMonth;
	}

	/**
	 * 该页的年月
	 */
	private Calendar getMonth() {
		Calendar c = Calendar.getInstance();
		c.clear();
		// E.g. a base month of 2015-01 with jumpMonth -2 rolls back to 2014-11.
		c.set(year_c + jumpYear, month_c - 1, 1);
		c.add(Calendar.MONTH, jumpMonth);
		return c;
	}

	/**
	 * 该页月份 yyyy-MM，与TimeUtils.getNowMonth()同格式
	 */
	public String getNowMonth() {
		Calendar c = getMonth();
		// Zero-padded, e.g. 2015-03, unlike the unpadded text of getshowMonth.
		return String.format("%04d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
	}

	/**
	 * 顶部显示的月份，如2015年3月
	 */
	public String getshowMonth() {
		Calendar c = getMonth();
		return c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月";
	}
}
