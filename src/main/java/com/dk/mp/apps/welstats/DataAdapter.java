/*
 * Feeds a ListView with a four-column statistics table, one MyData per row. Every row is bound the
 * same way through a single item layout, so a header row is just the first element of the list.
 * The list is held by reference, so callers who change it must call notifyDataSetChanged for the
 * view to follow.
 */
package com.dk.mp.apps.welstats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.welstats.entity.MyData;
import com.dk.mp.framework.R;

import java.util.List;

/**
 * 统计表适配器：每行四列，第一行是标题
 */
public class DataAdapter extends BaseAdapter {
	private Context context;
	private List<MyData> list;

	public DataAdapter(Context context, List<MyData> list) {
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
		// The holder caches the four TextViews in the row view's tag, so a recycled row skips the
		// findViewById lookups and only rebinds text.
		ViewHolder holder;
		// A null convertView means ListView has no row to recycle, so a new one is inflated with
		// no parent and its holder is attached.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.app_welcomestats_item, null);
			holder = new ViewHolder();
			holder.item1 = (TextView) convertView.findViewById(R.id.item1);
			holder.item2 = (TextView) convertView.findViewById(R.id.item2);
			holder.item3 = (TextView) convertView.findViewById(R.id.item3);
			holder.item4 = (TextView) convertView.findViewById(R.id.item4);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MyData data = list.get(position);
		holder.item1.setText(data.getItem1());
		holder.item2.setText(data.getItem2());
		holder.item3.setText(data.getItem3());
		holder.item4.setText(data.getItem4());
		return convertView;
	}

	/**
	 * Static so the holder keeps no reference to the adapter; it lives only as the tag of a row
	 * view.
	 */
	private static class ViewHolder {
		TextView item1, item2, item3, item4;
	}
}
