/*
 * Drives year, month and day WheelViews for one date. The constructor finds the three wheels in
 * the given view or, if they are absent, creates them in a horizontal row. initDateTimePicker
 * fills them from a yyyy-MM-dd string, and a change listener on year and month rebuilds the day
 * wheel to the length of the chosen month. getTime reads the three positions back as yyyy-MM-dd.
 */
package com.dk.mp.core.view.wheel.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dk.mp.core.R;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 年月日三个滚轮（容器中的 wheel3_1、wheel3_2、wheel3_3，容器里没有时自动加入）
 */
public class DateWheelAdapter {

	private static final int START_YEAR = 1900;
	private static final int END_YEAR = 2100;

	private WheelView year;
	private WheelView month;
	private WheelView day;

	public DateWheelAdapter(View view) {
		year = (WheelView) view.findViewById(R.id.wheel3_1);
		month = (WheelView) view.findViewById(R.id.wheel3_2);
		day = (WheelView) view.findViewById(R.id.wheel3_3);
		// Only the year wheel is checked; the layout is expected to hold either all three wheels
		// or none.
		if (year == null) {
			// 容器是空的（如 core_wheel_5 的 timePicker1），在其中横排放入三个滚轮
			LinearLayout box = new LinearLayout(view.getContext());
			box.setOrientation(LinearLayout.HORIZONTAL);
			// The year wheel gets a weight of 1.3 against 1 for the others, so its four digits and
			// label have more room.
			year = addWheel(box, R.id.wheel3_1, 1.3f);
			month = addWheel(box, R.id.wheel3_2, 1f);
			day = addWheel(box, R.id.wheel3_3, 1f);
			((ViewGroup) view).addView(box, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * Width 0 with a weight lets the row share its width between the wheels in proportion to their
	 * weights.
	 */
	private WheelView addWheel(LinearLayout box, int id, float weight) {
		WheelView wheel = new WheelView(box.getContext());
		wheel.setId(id);
		box.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight));
		return wheel;
	}

	/**
	 * 初始化日期
	 *
	 * @param date yyyy-MM-dd，为空时取今天
	 */
	public void initDateTimePicker(String date) {
		Calendar c = Calendar.getInstance();
		if (StringUtils.isNotEmpty(date)) {
			try {
				// A parse failure is logged and today's date is kept.
				c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
			} catch (ParseException e) {
				Logger.error("格式化日期", e);
			}
		}
		year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
		year.setLabel("年");
		year.setCyclic(true);
		year.setCurrentItem(c.get(Calendar.YEAR) - START_YEAR);

		month.setAdapter(new NumericWheelAdapter(1, 12, "%02d"));
		month.setLabel("月");
		month.setCyclic(true);
		month.setCurrentItem(c.get(Calendar.MONTH));

		// maxDay reads year and month, so their items must already be set here; otherwise the day
		// count would come from the wrong month.
		day.setAdapter(new NumericWheelAdapter(1, maxDay(), "%02d"));
		day.setLabel("日");
		day.setCyclic(true);
		day.setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);

		// 年、月改变时更新当月天数
		WheelView.OnWheelChangedListener listener = new WheelView.OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				int d = day.getCurrentItem();
				int max = maxDay();
				day.setAdapter(new NumericWheelAdapter(1, max, "%02d"));
				// Keeps the day if it still exists, otherwise takes the last day, e.g. the 31st
				// (index 30) moving to February 2023 (28 days) becomes index 27, the 28th.
				day.setCurrentItem(Math.min(d, max - 1));
			}
		};
		year.setOnWheelChangedListener(listener);
		month.setOnWheelChangedListener(listener);
	}

	/**
	 * 当前年月的天数
	 */
	private int maxDay() {
		Calendar c = Calendar.getInstance();
		// clear drops the time fields, and the day is set to 1 so that the set itself cannot roll
		// into the next month.
		c.clear();
		// The wheel index is used as the 0-based Calendar month, e.g. year item 124 and month item
		// 1 give February 2024, which has 29 days.
		c.set(START_YEAR + year.getCurrentItem(), month.getCurrentItem(), 1);
		return c.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 选中的日期
	 *
	 * @return yyyy-MM-dd
	 */
	public String getTime() {
		// Every index is shifted back to its value, and month and day are padded to two digits.
		return (START_YEAR + year.getCurrentItem()) + "-" + String.format("%02d", month.getCurrentItem() + 1) + "-"
				+ String.format("%02d", day.getCurrentItem() + 1);
	}
}
