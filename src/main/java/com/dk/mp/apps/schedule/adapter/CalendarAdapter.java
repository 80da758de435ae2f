/*
 * Builds and renders the 42 day cells of one month grid. The constructor resolves the shown month
 * from a base date plus year and month offsets and fills dayNumber once; setEvent later supplies
 * per-day counts and redraws. getView colours in-month cells, shows counts above zero and
 * highlights the base day only on the unshifted page. The start and end position helpers return
 * cell indexes shifted by 7.
 */
package com.dk.mp.apps.schedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.schedule.R;

import java.util.Calendar;

/**
 * 月历格子：6行7列，从周日起；本月之前和之后的格子显示上月末和下月初的日期。
 * 本月的格子显示当天的日程数。
 */
public class CalendarAdapter extends BaseAdapter {
	private static final int CELLS = 42;

	private Context context;
	private String showYear;
	private String showMonth;
	/** 本月1号是星期几，0为周日 */
	private int dayOfWeek;
	/** 本月天数 */
	private int daysOfMonth;
	/** 是否为今天所在的月 */
	private boolean currentMonth;
	/**
	 * Base day of month; it is highlighted only when currentMonth is true.
	 */
	private int day_c;
	/** 每格的日期 */
	private String[] dayNumber = new String[CELLS];
	/** 本月每天的日程数，下标0为1号 */
	private int[] events;

	public CalendarAdapter(Context context, int jumpMonth, int jumpYear, int year_c, int month_c, int day_c) {
		this.context = context;
		this.day_c = day_c;
		Calendar c = Calendar.getInstance();
		c.clear();
		// month_c is 1-based and Calendar's month is 0-based; starting from day 1 before adding
		// jumpMonth keeps the day from overflowing, e.g. a base of 31 January plus one month lands
		// in February.
		c.set(year_c + jumpYear, month_c - 1, 1);
		c.add(Calendar.MONTH, jumpMonth);
		showYear = String.valueOf(c.get(Calendar.YEAR));
		showMonth = String.valueOf(c.get(Calendar.MONTH) + 1);
		// True only for the page with no offset at all; jumpYear 0 with jumpMonth 12 still counts
		// as shifted.
		currentMonth = jumpMonth == 0 && jumpYear == 0;
		// DAY_OF_WEEK is 1 for Sunday, so subtracting one gives the number of leading cells, 0 to
		// 6.
		dayOfWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
		daysOfMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		c.add(Calendar.MONTH, -1);
		// Length of the previous month, used to number the leading cells.
		int lastDaysOfMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int i = 0; i < CELLS; i++) {
			if (i < dayOfWeek) {
				// E.g. dayOfWeek 3 and a 31-day previous month put 29, 30, 31 in cells 0 to 2.
				dayNumber[i] = String.valueOf(lastDaysOfMonth - dayOfWeek + 1 + i);
			} else if (i < dayOfWeek + daysOfMonth) {
				dayNumber[i] = String.valueOf(i - dayOfWeek + 1);
			} else {
				// Trailing cells restart at 1; e.g. dayOfWeek 3 and a 30-day month make cell 33
				// read 1.
				dayNumber[i] = String.valueOf(i - dayOfWeek - daysOfMonth + 1);
			}
		}
	}

	/**
	 * 设置本月每天的日程数并刷新
	 */
	public void setEvent(int[] events) {
		this.events = events;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return CELLS;
	}

	@Override
	public Object getItem(int position) {
		return dayNumber[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.calendar_item, parent, false);
		}
		TextView day = (TextView) convertView.findViewById(R.id.tvtext);
		TextView count = (TextView) convertView.findViewById(R.id.txt);
		day.setText(dayNumber[position]);
		// Reset first because convertView may be a recycled cell still carrying another day's
		// count or background.
		count.setText("");
		convertView.setBackgroundResource(R.drawable.rcap_nottoday);
		if (position >= dayOfWeek && position < dayOfWeek + daysOfMonth) {
			int d = position - dayOfWeek + 1;
			day.setTextColor(context.getResources().getColor(R.color.rcap_txt));
			// The length check covers a shorter or missing array; a zero count leaves the cell
			// blank.
			if (events != null && events.length >= d && events[d - 1] > 0) {
				count.setText(String.valueOf(events[d - 1]));
			}
			if (currentMonth && d == day_c) {
				convertView.setBackgroundResource(R.drawable.rcap_today);
			}
		} else {
			day.setTextColor(context.getResources().getColor(R.color.calendar_zhe_day));
		}
		return convertView;
	}

	public String getShowYear() {
		return showYear;
	}

	public String getShowMonth() {
		return showMonth;
	}

	/**
	 * 本月1号所在格+7
	 */
	public int getStartPositon() {
		// E.g. with the 1st in cell 3 this returns 10.
		return dayOfWeek + 7;
	}

	/**
	 * 本月最后一天所在格+7
	 */
	public int getEndPosition() {
		// E.g. with the 1st in cell 3 and 31 days this returns 40, which is the last day's cell 33
		// plus 7.
		return dayOfWeek + daysOfMonth + 7 - 1;
	}

	/**
	 * 点击格子的日期
	 */
	public String getDateByClickItem(int position) {
		// Returns only the day number, which for out-of-month cells belongs to a neighbouring
		// month.
		return dayNumber[position];
	}
}
