/*
 * Binds a list of LeaveMessage rows to a four-cell table row: the name, then the total, leave and
 * noLeave counts as text. The list is kept by reference, so later changes to it show once
 * notifyDataSetChanged is called on this adapter.
 */
package com.dk.mp.apps.statics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.statics.entity.LeaveMessage;
import com.example.mp_leaveschstas.R;

import java.util.List;

/**
 * 统计表格：每行名称、应办人数、通过人数、未通过人数
 */
public class DataAdapter extends BaseAdapter {
	private Context context;
	private List<LeaveMessage> list;

	public DataAdapter(Context context, List<LeaveMessage> list) {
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

	/**
	 * A recycled row keeps its old views, so all four cells are set on every call to avoid stale
	 * values.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.app_leave_status_item, parent, false);
		}
		// The counts are ints and go through String.valueOf, because passing an int to setText
		// would be taken as a string resource id.
		LeaveMessage m = list.get(position);
		((TextView) convertView.findViewById(R.id.item1)).setText(m.getName());
		((TextView) convertView.findViewById(R.id.item2)).setText(String.valueOf(m.getTotal()));
		((TextView) convertView.findViewById(R.id.item3)).setText(String.valueOf(m.getLeave()));
		((TextView) convertView.findViewById(R.id.item4)).setText(String.valueOf(m.getNoLeave()));
		return convertView;
	}
}
