/*
 * Shows a dialog with date wheels plus hour and minute wheels, and returns the chosen value as one
 * "yyyy-MM-dd HH:mm" string. Either show overload builds the dialog from the core_wheel_5 layout,
 * hands the date wheels to DateWheelAdapter and sets up the hour and minute wheels through
 * initiWheelView. The caller's listener goes on the confirm button, where it is expected to call
 * getResult and then cancel. getResult reads fields that only show assigns, so it must not be
 * called before show.
 */
package com.dk.mp.core.view.wheel;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dk.mp.core.R;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.view.wheel.widget.DateWheelAdapter;
import com.dk.mp.core.view.wheel.widget.NumericWheelAdapter;
import com.dk.mp.core.view.wheel.widget.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WheelDateAndTime {

	private Context context;
	private View timePicker1;
	private WheelView hours;
	private WheelView mins;
	private Dialog dialog;
	private Button sure;
	private Button cancel;
	private TextView title;
	private DateWheelAdapter wheelMain;


	/**
	 * Preset time as "H:mm" or "HH:mm"; when empty, initiWheelView starts both wheels at the
	 * current clock time.
	 */
	private String time;

	public WheelDateAndTime(Context context) {
		this.context = context;
	}

	/**
	 * 显示选择控件
	 *
	 * @param click
	 */
	public void show(String date, String time, View.OnClickListener click) {
		this.time = time;
		dialog = new Dialog(context, R.style.MyDialog);// 创建自定义样式dialog
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.core_wheel_5);
		timePicker1 = window.findViewById(R.id.timePicker1);
		title = (TextView) window.findViewById(R.id.title);
		hours = (WheelView) window.findViewById(R.id.wheel5_4);
		mins = (WheelView) window.findViewById(R.id.wheel5_5);
		
		wheelMain = new DateWheelAdapter(timePicker1);
		wheelMain.initDateTimePicker(date);
		sure = (Button) window.findViewById(R.id.buttonsure);
		cancel = (Button) window.findViewById(R.id.buttoncancle);
		// The title appears only when a date was given, and it shows the preset values as passed
		// in, not the live wheel selection.
		if (StringUtils.isNotEmpty(date)) {
			title.setText(date + " " + time);
			title.setVisibility(View.VISIBLE);
		}
		sure.setOnClickListener(click);
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				cancel();
			}
		});
		initiWheelView();// 初始化WheelView控件

	}

	/**
	 * 显示选择控件
	 *
	 * @param click
	 */
	public void show(String time, View.OnClickListener click) {
		// Expects the date and the time separated by a single space: the part before it goes to
		// the date wheels and the part after it becomes the preset time.
		String[] dateTime = time.split(" ");
		String date = dateTime[0];
		this.time = dateTime[1];
		dialog = new Dialog(context, R.style.MyDialog);// 创建自定义样式dialog
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.core_wheel_5);
		timePicker1 = window.findViewById(R.id.timePicker1);
		title = (TextView) window.findViewById(R.id.title);
		hours = (WheelView) window.findViewById(R.id.wheel5_4);
		mins = (WheelView) window.findViewById(R.id.wheel5_5);
		
		wheelMain = new DateWheelAdapter(timePicker1);
		wheelMain.initDateTimePicker(date);
		sure = (Button) window.findViewById(R.id.buttonsure);
		cancel = (Button) window.findViewById(R.id.buttoncancle);
		if (StringUtils.isNotEmpty(date)) {
			title.setText(date + " " + this.time);
			title.setVisibility(View.VISIBLE);
		}
		sure.setOnClickListener(click);
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				cancel();
			}
		});
		initiWheelView();// 初始化WheelView控件
	}

	private void initiWheelView() {
		// Hour items run from 0 to 23, so an item index equals the hour; a preset "08:30" selects
		// index 8 here and index 30 on the minute wheel.
		hours.setAdapter(new NumericWheelAdapter(0, 23));
		hours.setLabel("时");
		mins.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
		mins.setLabel("分");
		mins.setCyclic(true);
		if (!StringUtils.isNotEmpty(time)) {
			Calendar c = Calendar.getInstance();
			int curHours = c.get(Calendar.HOUR_OF_DAY);
			int curMinutes = c.get(Calendar.MINUTE);
			hours.setCurrentItem(curHours);
			mins.setCurrentItem(curMinutes);
		} else {
			String[] ts = time.split(":");
			int h = Integer.parseInt(ts[0]);
			int m = Integer.parseInt(ts[1]);
			hours.setCurrentItem(h);
			mins.setCurrentItem(m);
		}
	}

	/**
	 * 获取时间
	 *
	 * @return 日期和时间
	 */
	public String getResult() {
		// Builds an unpadded string such as "9:5", which formatTime parses with HH:mm and writes
		// back as "09:05".
		StringBuffer sb = new StringBuffer();
		sb.append(hours.getCurrentItem())
				.append(":")
				.append((mins.getCurrentItem()));
		String timer = formatTime(sb.toString());
		return formatDate(wheelMain.getTime()) + " " + timer;

	}

	/**
	 * 取消
	 */
	public void cancel() {
		if (dialog != null) {
			dialog.cancel();
		}
	}

	/**
	 * Round-trips the date through yyyy-MM-dd so the date part of getResult always has that
	 * layout.
	 */
	private String formatDate(String date) {
		SimpleDateFormat formatYMD = new SimpleDateFormat("yyyy-MM-dd");
		Date d = null;
		try {
			d = formatYMD.parse(date);
		} catch (ParseException e) {
			Logger.error("格式化日期", e);
		}
		return formatYMD.format(d);
	}

	private String formatTime(String date) {
		SimpleDateFormat formatYMD = new SimpleDateFormat("HH:mm");
		Date d = null;
		try {
			d = formatYMD.parse(date);
		} catch (ParseException e) {
			Logger.error("格式化日期", e);
		}
		return formatYMD.format(d);
	}

}
