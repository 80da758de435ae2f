/*
 * Shows a dropdown list of four staff-statistics categories below a given view and reports which
 * one is picked. show inflates the list layout, fills it from NAMES and opens a PopupWindow. A row
 * click puts that category's text into the caller's title, dismisses the popup and broadcasts an
 * Intent with action "change" whose "index" extra is the row position. Any dismissal sets the
 * caller's ImageView to the xiangshang drawable.
 */
package com.dk.apps.personnum.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dk.mp.framework.R;

/**
 * 人事统计类别弹出框：选中一项后标题改为该项，箭头复原，并发送 change 广播（index 为所选位置）
 */
public class PopwChildren {
	/** 类别，位置即广播中的 index */
	private static final String[] NAMES = {"按职称统计", "按学历统计", "按年龄统计", "按性别统计"};

	private Context context;
	private TextView title;
	private ImageView iv;
	/**
	 * Recreated on every show call; the click listener reads this field, so it always dismisses
	 * the window opened last.
	 */
	private PopupWindow popupWindow;

	public PopwChildren(Context context, TextView title, ImageView iv) {
		this.context = context;
		this.title = title;
		this.iv = iv;
	}

	/**
	 * 在 v 下方弹出类别列表
	 */
	public void show(View v) {
		View view = LayoutInflater.from(context).inflate(R.layout.core_popupwindow_list, null);
		ListView lv = (ListView) view.findViewById(R.id.listview);
		lv.setAdapter(new ArrayAdapter<String>(context, R.layout.core_popupwindow_item, R.id.item, NAMES));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				title.setText(NAMES[position]);
				popupWindow.dismiss();
				Intent intent = new Intent("change");
				intent.putExtra("index", position);
				context.sendBroadcast(intent);
			}
		});
		// The true argument makes the popup focusable, so it takes touches and the back key ahead
		// of the screen beneath it.
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.privacy_spinner_pop_bg));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				iv.setImageResource(R.drawable.xiangshang);
			}
		});
		popupWindow.showAsDropDown(v);
	}
}
