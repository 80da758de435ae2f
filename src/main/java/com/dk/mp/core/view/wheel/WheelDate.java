/*
 * Shows a year-month-day picker in a dialog built from core_wheel_3, with DateWheelAdapter
 * managing the three wheels. show must run before getResult, because show creates wheelMain.
 */
package com.dk.mp.core.view.wheel;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.dk.mp.core.R;
import com.dk.mp.core.view.wheel.widget.DateWheelAdapter;

/**
 * 日期选择（年月日）
 */
public class WheelDate {

	private Context context;
	private Dialog dialog;
	private DateWheelAdapter wheelMain;

	public WheelDate(Context context) {
		this.context = context;
	}

	/**
	 * 显示选择控件
	 *
	 * @param date  初始日期 yyyy-MM-dd，为空时取今天
	 * @param click 确定按钮的监听
	 */
	public void show(String date, View.OnClickListener click) {
		// A new Dialog is created on each call; dialog and wheelMain always refer to the last one
		// shown.
		dialog = new Dialog(context, R.style.MyDialog);// 创建自定义样式dialog
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.core_wheel_3);
		wheelMain = new DateWheelAdapter(window.getDecorView());
		wheelMain.initDateTimePicker(date);
		Button sure = (Button) window.findViewById(R.id.buttonsure);
		Button cancel = (Button) window.findViewById(R.id.buttoncancle);
		// The confirm listener belongs to the caller, and nothing here closes the dialog on
		// confirm; the caller reads getResult and calls cancel itself.
		sure.setOnClickListener(click);
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				cancel();
			}
		});
	}

	/**
	 * 获取日期
	 *
	 * @return yyyy-MM-dd
	 */
	public String getResult() {
		// Reads whatever the wheels show at the moment of the call, formatted yyyy-MM-dd.
		return wheelMain.getTime();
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
