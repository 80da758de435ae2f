/*
 * Shows search results for incoming students, one row per QueryPerson, with name, student number,
 * department and major taken straight from its getters. The list is held by reference, so after
 * changing it the caller must call notifyDataSetChanged.
 */
package com.dk.mp.apps.welstats.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.welstats.entity.QueryPerson;
import com.dk.mp.framework.R;

import java.util.List;

/**
 * 新生查询结果适配器：姓名、学号、学院、专业
 */
public class PersonAdapter extends BaseAdapter {
	private Context context;
	private List<QueryPerson> list;

	public PersonAdapter(Context context, List<QueryPerson> list) {
		this.context = context;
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
		// A recycled row is reused as it is, and all four fields are overwritten below, so no old
		// text is left behind.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.app_welcomestats_person, null);
		}
		// The four TextViews are looked up again on every bind, because no holder is kept in the
		// view's tag.
		QueryPerson person = list.get(position);
		((TextView) convertView.findViewById(R.id.name)).setText(person.getName());
		((TextView) convertView.findViewById(R.id.num)).setText(person.getNum());
		((TextView) convertView.findViewById(R.id.department)).setText(person.getDepartment());
		((TextView) convertView.findViewById(R.id.zhuanye)).setText(person.getSpecialty());
		return convertView;
	}
}
