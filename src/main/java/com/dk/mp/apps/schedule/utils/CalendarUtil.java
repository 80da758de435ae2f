/*
 * Builds the month pages for the pager from one reading of today's date.
 */
package com.dk.mp.apps.schedule.utils;

import com.dk.mp.apps.schedule.entity.RcapMonth;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日历工具
 */
public class CalendarUtil {

	/**
	 * 今天前后各12个月，共25页；下标12为本月
	 */
	public static List<RcapMonth> initCalender() {
		Calendar today = Calendar.getInstance();
		List<RcapMonth> list = new ArrayList<RcapMonth>();
		// Every page shares today's date and differs only in jumpMonth, from -12 to 12; jumpYear
		// stays 0, so a change of year comes from the month roll.
		for (int i = -12; i <= 12; i++) {
			RcapMonth month = new RcapMonth();
			month.setYear_c(today.get(Calendar.YEAR));
			month.setMonth_c(today.get(Calendar.MONTH) + 1);
			month.setDay_c(today.get(Calendar.DAY_OF_MONTH));
			month.setJumpYear(0);
			month.setJumpMonth(i);
			list.add(month);
		}
		return list;
	}
}
