/*
 * Binds a list of Activity entities to rows showing name, publish time and description. getView
 * reuses a recycled row when one is offered, looks up its three TextViews by id on every call and
 * fills them from the entity at that position.
 */
package com.dk.mp.apps.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.activity.entity.Activity;
import com.dk.mp.framework.R;

import java.util.List;

/**
 * 活动列表：活动名、发布时间、简介
 */
public class ActivityAdapter extends BaseAdapter {
	private List<Activity> list;
	private LayoutInflater lif;

	public ActivityAdapter(Context context, List<Activity> list) {
		this.list = list;
		this.lif = LayoutInflater.from(context);
	}

	/**
	 * Swaps the backing list only; the ListView redraws after the caller calls
	 * notifyDataSetChanged.
	 */
	public void setList(List<Activity> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is refilled below, so every field must be set on every call or old text
		// would show.
		if (convertView == null) {
			convertView = lif.inflate(R.layout.app_activity_item, null);
		}
		Activity activity = list.get(position);
		((TextView) convertView.findViewById(R.id.name)).setText(activity.getName());
		((TextView) convertView.findViewById(R.id.time)).setText(activity.getPublishTime());
		((TextView) convertView.findViewById(R.id.desc)).setText(activity.getDesc());
		return convertView;
	}
}
