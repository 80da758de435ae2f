/*
 * Lists incoming students who have not checked in, showing place of origin, a second column and
 * the name. The type passed to the constructor picks the second column: "college" shows the major,
 * and any other value, null included, shows the department. Rows are looked up with findViewById
 * on every bind, with no cached holder.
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
 * 未到新生适配器：生源地、专业或学院、姓名。
 * 按学院查看时列出专业，按专业查看时列出学院。
 */
public class NoPersonAdapter extends BaseAdapter {
	private Context context;
	private List<QueryPerson> list;
	private String type;

	public NoPersonAdapter(Context context, List<QueryPerson> list, String type) {
		this.context = context;
		this.list = list;
		this.type = type;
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
		// Only inflates when ListView has no row to recycle; otherwise the recycled row's text is
		// simply overwritten.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.app_welcomestats_noregiste_item, null);
		}
		// The position must be within 0 to getCount() - 1, because it indexes the list directly.
		QueryPerson person = list.get(position);
		((TextView) convertView.findViewById(R.id.syd)).setText(person.getCitydm());
		((TextView) convertView.findViewById(R.id.xy)).setText(
				"college".equals(type) ? person.getSpecialty() : person.getDepartment());
		((TextView) convertView.findViewById(R.id.xm)).setText(person.getName());
		return convertView;
	}
}
