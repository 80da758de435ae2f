/*
 * Lists persons as checkbox rows for batch export, keeping each row's check state in a static map
 * keyed by row position. The constructor fills the map with false for every position, getView
 * copies the state into each CheckBox, and other code reads or changes it through getIsSelected.
 * Row widgets are cached in a ViewHolder stored as the row's tag, so recycled rows skip
 * findViewById.
 */
package com.dk.mp.apps.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dk.mp.apps.contacts.entity.Person;
import com.dk.mp.framework.R;

import java.util.HashMap;
import java.util.List;

/**
 * 批量导出适配器（带复选框）
 * 
 */
public class BatchAdapter extends BaseAdapter {

	/** 各位置的选中状态 */
	private static HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();
	private List<Person> list;
	private Context context;

	public BatchAdapter(List<Person> list, Context context) {
		this.list = list;
		this.context = context;
		// The field is static, so building a new adapter replaces the map and drops the selections
		// of any earlier instance.
		isSelected = new HashMap<Integer, Boolean>();
		// 初始都不选中
		for (int i = 0; i < list.size(); i++) {
			isSelected.put(i, false);
		}
	}

	/**
	 * Hands out the live map, so changes made through it appear on the next getView.
	 */
	public static HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	/**
	 * 一行的控件，放在行的tag里
	 */
	public static class ViewHolder {
		public CheckBox cb;
		public TextView name;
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
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.app_contacts_batch_item, null);
			holder.cb = (CheckBox) convertView.findViewById(R.id.check);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.name.setText(list.get(position).getName());
		// Every shown position needs an entry; the constructor adds one for each item present at
		// construction, and unboxing a missing entry would throw.
		holder.cb.setChecked(isSelected.get(position));
		return convertView;
	}
}
