/*
 * Binds whole-school statistics to the same four-cell row layout that DataAdapter uses. The name
 * goes in the first cell and the school's value in the last.
 */
package com.dk.mp.apps.statics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.statics.entity.SchoolData;
import com.example.mp_leaveschstas.R;

import java.util.List;

/**
 * 全校统计表格：第一列名称，最后一列全校的数值
 */
public class SchoolAdapter extends BaseAdapter {
	private Context context;
	private List<SchoolData> list;

	public SchoolAdapter(Context context, List<SchoolData> list) {
		this.context = context;
		this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.app_leave_status_item, parent, false);
		}
		// The two middle cells are set to empty text on every bind, so only the name and the total
		// appear in this table. total is already a String and goes into setText unchanged, with no
		// conversion needed.
		SchoolData d = list.get(position);
		((TextView) convertView.findViewById(R.id.item1)).setText(d.getName());
		((TextView) convertView.findViewById(R.id.item2)).setText("");
		((TextView) convertView.findViewById(R.id.item3)).setText("");
		((TextView) convertView.findViewById(R.id.item4)).setText(d.getTotal());
		return convertView;
	}
}
