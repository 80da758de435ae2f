/*
 * Binds a list of OAListItem to rows of the oa_list_item layout, showing the title, the sender
 * name and the send date. The adapter keeps the caller's list by reference, so changes to that
 * list appear once the ListView is notified. Rows are recycled through a ViewHolder stored as the
 * view's tag.
 */
package com.dk.mp.apps.oa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.oa.R;
import com.dk.mp.apps.oa.entity.OAListItem;

import java.util.List;

/**
 * 待办、已办公文列表：标题、发送人、发送时间
 */
public class DocAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<OAListItem> list;

	public DocAdapter(Context context, List<OAListItem> list) {
		this.list = list;
		inflater = LayoutInflater.from(context);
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
		// Positions double as ids, so an id changes whenever items are inserted or removed before
		// it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// Passing parent with attachToRoot false keeps the root layout params from the XML
			// without adding the row to the parent here.
			convertView = inflater.inflate(R.layout.oa_list_item, parent, false);
			holder.mTitle = (TextView) convertView.findViewById(R.id.title);
			holder.mEmpName = (TextView) convertView.findViewById(R.id.bumen);
			holder.mSendDate = (TextView) convertView.findViewById(R.id.shijian);
			// The else branch casts the tag back, which relies on every row having been built and
			// tagged in this branch.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		OAListItem item = list.get(position);
		holder.mTitle.setText(item.getTitle());
		holder.mEmpName.setText(item.getEmpname());
		holder.mSendDate.setText(item.getSenddate());
		return convertView;
	}

	private static class ViewHolder {
		public TextView mTitle;
		public TextView mEmpName;
		public TextView mSendDate;
	}
}
