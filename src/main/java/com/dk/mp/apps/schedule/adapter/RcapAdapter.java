/*
 * Lists the schedule entries of one day from the list passed in, one row per Rcap showing title,
 * start and end, and location. Rows are recycled through convertView, and every field is rewritten
 * on each call so no text from another entry remains.
 */
package com.dk.mp.apps.schedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.schedule.R;
import com.dk.mp.apps.schedule.entity.Rcap;

import java.util.List;

/**
 * 某天的日程列表：标题、起止时间、地点
 */
public class RcapAdapter extends BaseAdapter {
	private Context context;
	private List<Rcap> list;

	public RcapAdapter(Context context, List<Rcap> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Rcap getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.schedule_events_item, parent, false);
		}
		Rcap rcap = list.get(position);
		((TextView) convertView.findViewById(R.id.title)).setText(rcap.getTitle());
		((TextView) convertView.findViewById(R.id.time)).setText(rcap.getTime_start() + " - " + rcap.getTime_end());
		((TextView) convertView.findViewById(R.id.place)).setText(rcap.getLocation());
		return convertView;
	}
}
