/*
 * Shows department names in a list, reusing recycled rows and reading nameDepart for each
 * position.
 */
package com.dk.mp.apps.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.contacts.entity.DepartMent;
import com.dk.mp.framework.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门适配器
 * 
 */
public class DepartAdapter extends BaseAdapter {

	/**
	 * The empty list is replaced by the constructor's argument; a null argument makes getCount
	 * throw.
	 */
	private List<DepartMent> list = new ArrayList<DepartMent>();// 数据记录集
	private Context context;

	public DepartAdapter(Context context, List<DepartMent> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * Swaps the backing list only; call notifyDataSetChanged afterwards so the list redraws.
	 */
	public void setList(List<DepartMent> list) {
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
		if (convertView == null) {
			// Recycled rows are refilled below, so the name is set on every call.
			convertView = LayoutInflater.from(context).inflate(R.layout.app_contacts_item, null);
		}
		TextView name = (TextView) convertView.findViewById(R.id.name);
		name.setText(list.get(position).getNameDepart());
		return convertView;
	}
}
