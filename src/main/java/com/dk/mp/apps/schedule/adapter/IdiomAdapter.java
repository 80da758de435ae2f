/*
 * Pages through a list of RcapMonth entries, one month grid per page. instantiateItem inflates a
 * page, builds a CalendarAdapter from the entry's base date and offsets, opens RcapEventsActivity
 * for taps on in-month cells, then starts an IdiomTask on the grid with that adapter set. Because
 * getItemPosition never reports a kept position, every page is rebuilt on each refresh.
 */
package com.dk.mp.apps.schedule.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dk.mp.apps.schedule.R;
import com.dk.mp.apps.schedule.activity.RcapEventsActivity;
import com.dk.mp.apps.schedule.entity.RcapMonth;

import java.util.List;

/**
 * 日程月历翻页：每页一个月的格子，日程数由IdiomTask在后台读取
 */
public class IdiomAdapter extends PagerAdapter {
	private Context context;
	private List<RcapMonth> list;

	public IdiomAdapter(Context context, List<RcapMonth> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// A page is identified by its root view, which is what instantiateItem returns.
		return view == object;
	}

	/**
	 * 刷新时每页都重建，重新读取日程数
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		RcapMonth month = list.get(position);
		View view = LayoutInflater.from(context).inflate(R.layout.rcap_main_item, container, false);
		GridView grid = (GridView) view.findViewById(R.id.gridview);
		final CalendarAdapter calV = new CalendarAdapter(context, month.getJumpMonth(), month.getJumpYear(),
				month.getYear_c(), month.getMonth_c(), month.getDay_c());
		grid.setAdapter(calV);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 只响应本月的格子
				if (calV.getStartPositon() <= position + 7 && position <= calV.getEndPosition() - 7) {
					String day = calV.getDateByClickItem(position);
					Intent intent = new Intent(context, RcapEventsActivity.class);
					// Month and day are not zero-padded here, e.g. 2015-3-7.
					intent.putExtra("date", calV.getShowYear() + "-" + calV.getShowMonth() + "-" + day);
					intent.putExtra("title", calV.getShowYear() + "年" + calV.getShowMonth() + "月" + day + "日");
					context.startActivity(intent);
				}
			}
		});
		// The tag holds base year, month and day, then jumpYear and jumpMonth, joined by commas in
		// that order.
		grid.setTag(month.getYear_c() + "," + month.getMonth_c() + "," + month.getDay_c() + ","
				+ month.getJumpYear() + "," + month.getJumpMonth());
		// The adapter is handed to the task before execute, so it is already in place when the
		// task starts.
		IdiomTask task = new IdiomTask(context);
		task.setCalendarAdapter(calV);
		task.execute(grid);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
