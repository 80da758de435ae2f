/*
 * Drops down a menu of statistic categories below an anchor view. Each call to show builds a fresh
 * list and PopupWindow. Tapping a row copies its name into the caller's title view, dismisses the
 * window and broadcasts an intent with action "change" and the row's position as the extra
 * "index". Dismissal by any route resets the caller's arrow image.
 */
package com.dk.mp.apps.statics.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.mp_leaveschstas.R;

/**
 * 统计分类弹出框：选中一项后标题改为该项，并发送"change"广播（index为所选序号）切换统计页
 */
public class PopwChildren {
	/** 分类名称，顺序即广播的index，名称与查询页判断的标题一致 */
	private static final String[] NAMES = new String[] { "办理环节统计", "按全校统计", "按院系统计", "按专业统计", "按班级统计" };

	/**
	 * title and arrow are views owned by the caller; this class only changes their text and image.
	 */
	private Context context;
	private TextView title;
	private ImageView arrow;
	private PopupWindow popupWindow;

	public PopwChildren(Context context, TextView title, ImageView arrow) {
		this.context = context;
		this.title = title;
		this.arrow = arrow;
	}

	public void show(View anchor) {
		View view = LayoutInflater.from(context).inflate(R.layout.app_leave_status_popw, null);
		ListView listView = (ListView) view.findViewById(R.id.a);
		listView.setAdapter(new ArrayAdapter<String>(context, R.layout.app_leave_status_list_item, R.id.item, NAMES));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// popupWindow is read here only when a row is tapped, which can happen only after
				// show has assigned it further down.
				title.setText(NAMES[position]);
				popupWindow.dismiss();
				Intent intent = new Intent("change");
				// The index is the row's position in NAMES, e.g. tapping the third row sends index
				// 2.
				intent.putExtra("index", position);
				context.sendBroadcast(intent);
			}
		});
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// A background drawable together with outside-touchable lets a touch outside the window
		// dismiss it. Focusable lets the window take key input such as back.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// 收起后箭头恢复原样
				arrow.setImageResource(R.drawable.ic_pulltorefresh_arrow_up);
			}
		});
		popupWindow.showAsDropDown(anchor);
	}
}
