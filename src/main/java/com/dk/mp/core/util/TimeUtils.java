/*
 * Static date helpers that format the current time, shift or compare date strings, and show how
 * long ago a time was. Each call builds its own SimpleDateFormat or uses the one passed in, with
 * the default time zone and locale. On a parse failure the stack trace is printed and the input
 * string is returned unchanged. The exceptions are comparedDate, which returns false, and
 * getWeek2, which returns an empty string.
 */
package com.dk.mp.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间工具
 */
public class TimeUtils {
	/**
	 * Milliseconds in one day, used by the day difference and by the relative-time thresholds.
	 */
	private static final long DAY = 24 * 60 * 60 * 1000L;

	/**
	 * 今天 yyyy-MM-dd
	 */
	public static String getToday() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/**
	 * 当前时间 yyyy-MM-dd HH:mm:ss
	 */
	public static String getNowTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/**
	 * 当前年份 yyyy
	 */
	public static String getNowyear() {
		return new SimpleDateFormat("yyyy").format(new Date());
	}

	/**
	 * 当前月份 yyyy-MM
	 */
	public static String getNowMonth() {
		return new SimpleDateFormat("yyyy-MM").format(new Date());
	}

	/**
	 * 两个毫秒时间之间相隔的天数（t2-t1）；t1为空时按0算
	 */
	public static long getDaysBetween(String t1, String t2) {
		long start = StringUtils.isNotEmpty(t1) ? Long.parseLong(t1) : 0;
		// Both values are epoch milliseconds written as decimal text. An empty or null t2 makes
		// Long.parseLong throw NumberFormatException, and nothing here catches it.
		long end = Long.parseLong(t2);
		// Integer division truncates. A gap of 129,600,000 ms (1.5 days) gives 1, and a t2 earlier
		// than t1 gives a negative count.
		return (end - start) / DAY;
	}

	/**
	 * 把date从fromPattern格式转成toPattern格式，解析失败返回原值
	 */
	public static String format(String date, String fromPattern, String toPattern) {
		try {
			Date d = new SimpleDateFormat(fromPattern).parse(date);
			return new SimpleDateFormat(toPattern).format(d);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	private static String addMonth(String month, int n) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		try {
			Calendar c = Calendar.getInstance();
			c.setTime(sdf.parse(month));
			// Calendar.add carries into the year, so one month back from January gives December of
			// the previous year.
			c.add(Calendar.MONTH, n);
			return sdf.format(c.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return month;
	}

	/**
	 * 上一个月 yyyy-MM
	 */
	public static String getMonthBefore(String month) {
		return addMonth(month, -1);
	}

	/**
	 * 下一个月 yyyy-MM
	 */
	public static String getMonthNext(String month) {
		return addMonth(month, 1);
	}

	/**
	 * month早于nowMonth时为true（都是yyyy-MM）
	 */
	public static boolean compareMonth(String month, String nowMonth) {
		// Text order matches time order only when both strings are zero-padded yyyy-MM of the same
		// length.
		return month.compareTo(nowMonth) < 0;
	}

	/**
	 * n个月以前的月份 yyyy-MM，0为本月
	 */
	public static String getBeforeMonth(int n) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, -n);
		return new SimpleDateFormat("yyyy-MM").format(c.getTime());
	}

	/**
	 * 该月最后一天 yyyy-MM-dd
	 * 
	 * @param date 该月中的一天 yyyy-MM-dd
	 */
	public static String getLastDayOfMonth(String date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Calendar c = Calendar.getInstance();
			c.setTime(sdf.parse(date));
			// getActualMaximum gives the real length of that month, 28 or 29 for February
			// depending on the year.
			c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
			return sdf.format(c.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * date往后(forward为true)或往前推days天，按sdf解析和输出
	 */
	public static String getDateByDay(String date, int days, boolean forward, SimpleDateFormat sdf) {
		try {
			Calendar c = Calendar.getInstance();
			c.setTime(sdf.parse(date));
			// A negative days value reverses the direction.
			c.add(Calendar.DAY_OF_MONTH, forward ? days : -days);
			return sdf.format(c.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 开始日期不晚于结束日期时为true（yyyy-MM-dd）
	 */
	public static boolean comparedDate(String start, String end) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// Equal dates are not "after" each other, so they return true.
			return !sdf.parse(start).after(sdf.parse(end));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 按sdf解析时间，显示为：刚刚、N分钟前、N小时前、N天前，一个月以上显示yyyy-MM-dd；解析失败返回原值
	 */
	public static String getFormatTime3(String time, SimpleDateFormat sdf) {
		try {
			Date d = sdf.parse(time);
			long diff = new Date().getTime() - d.getTime();
			// A time in the future gives a negative difference and also shows 刚刚.
			if (diff < 60 * 1000L) {
				return "刚刚";
			} else if (diff < 60 * 60 * 1000L) {
				return diff / (60 * 1000L) + "分钟前";
			} else if (diff < DAY) {
				// Example: 5,400,000 ms (90 minutes) divided by 3,600,000 gives 1小时前.
				return diff / (60 * 60 * 1000L) + "小时前";
			} else if (diff < 30 * DAY) {
				return diff / DAY + "天前";
			}
			// From 30 days on, the parsed date itself is shown.
			return new SimpleDateFormat("yyyy-MM-dd").format(d);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}

	/**
	 * 星期几：星期一…星期日（date为yyyy-MM-dd）
	 */
	public static String getWeek2(String date) {
		String[] weeks = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
		try {
			Calendar c = Calendar.getInstance();
			c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
			// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Subtracting 1 gives the index
			// into the array, which starts with Sunday.
			return weeks[c.get(Calendar.DAY_OF_WEEK) - 1];
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}
}
