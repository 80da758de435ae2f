/*
 * Binds leaving batches to a search-page list, showing each name plus a mark whose visibility
 * follows the batch's check flag.
 */
package com.dk.mp.apps.statics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.statics.entity.Listbatchs;
import com.example.mp_leaveschstas.R;

import java.util.List;

/**
 * 查询页的批次列表：名称，选中的一行显示选中标记
 */
public class StaticAdapter extends BaseAdapter {
	private Context context;
	private List<Listbatchs> list;

	public StaticAdapter(Context context, List<Listbatchs> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * Only swaps the reference; the list is not redrawn until notifyDataSetChanged is called.
	 */
	public void setList(List<Listbatchs> list) {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.app_leave_status_search_item, parent, false);
		}
		Listbatchs item = list.get(position);
		((TextView) convertView.findViewById(R.id.tpc)).setText(item.getName());
		// INVISIBLE, unlike GONE, keeps the mark's space reserved, so the row layout does not
		// shift when the flag changes.
		convertView.findViewById(R.id.tc).setVisibility(item.isCheck() ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}
}
