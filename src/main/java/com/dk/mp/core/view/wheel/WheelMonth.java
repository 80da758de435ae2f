/*
 * Shows a year and month picker in a dialog built from core_wheel_2. show sets up both wheels from
 * the given yyyy-MM text, or from the current month, and getResult rebuilds the text from the
 * wheel positions. Both wheels are cyclic, and a year's wheel index is its offset from START_YEAR.
 */
package com.dk.mp.core.view.wheel;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.dk.mp.core.R;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.view.wheel.widget.NumericWheelAdapter;
import com.dk.mp.core.view.wheel.widget.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 月份选择（年、月）
 */
public class WheelMonth {

	/**
	 * The year wheel holds 1900 to 2100 inclusive, 201 items.
	 */
	private static final int START_YEAR = 1900;
	private static final int END_YEAR = 2100;

	private Context context;
	private Dialog dialog;
	private WheelView year;
	private WheelView month;

	public WheelMonth(Context context) {
		this.context = context;
	}

	/**
	 * 显示选择控件
	 *
	 * @param date  初始月份 yyyy-MM，为空时取当前月
	 * @param click 确定按钮的监听
	 */
	public void show(String date, View.OnClickListener click) {
		dialog = new Dialog(context, R.style.MyDialog);// 创建自定义样式dialog
		dialog.show();
		Window window = dialog.getWindow();
		// The layout must contain wheel2_1, wheel2_2, buttonsure and buttoncancle, or the lookups
		// below return null.
		window.setContentView(R.layout.core_wheel_2);
		year = (WheelView) window.findViewById(R.id.wheel2_1);
		month = (WheelView) window.findViewById(R.id.wheel2_2);
		Button sure = (Button) window.findViewById(R.id.buttonsure);
		Button cancel = (Button) window.findViewById(R.id.buttoncancle);
		sure.setOnClickListener(click);
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				cancel();
			}
		});

		Calendar c = Calendar.getInstance();
		if (StringUtils.isNotEmpty(date)) {
			try {
				// If parsing fails the error is logged and the calendar keeps the current date, so
				// bad input shows the current month.
				c.setTime(new SimpleDateFormat("yyyy-MM").parse(date));
			} catch (ParseException e) {
				Logger.error("格式化日期", e);
			}
		}
		year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
		year.setLabel("年");
		year.setCyclic(true);
		// For example 2024 gives index 124. A year outside the range wraps round, because the
		// wheel is cyclic, e.g. 2101 gives index 201, which becomes 0, i.e. 1900.
		year.setCurrentItem(c.get(Calendar.YEAR) - START_YEAR);
		month.setAdapter(new NumericWheelAdapter(1, 12, "%02d"));
		month.setLabel("月");
		month.setCyclic(true);
		// Calendar.MONTH is 0-based, which matches the wheel index for the values 01 to 12.
		month.setCurrentItem(c.get(Calendar.MONTH));
	}

	/**
	 * 获取月份
	 *
	 * @return yyyy-MM
	 */
	public String getResult() {
		// Adds back both offsets, e.g. year item 124 and month item 2 give "2024-03".
		return (START_YEAR + year.getCurrentItem()) + "-" + String.format("%02d", month.getCurrentItem() + 1);
	}

	/**
	 * 取消
	 */
	public void cancel() {
		if (dialog != null) {
			dialog.cancel();
		}
	}
}
