/*
 * Lists finance notices in app_notice_item rows with the title and publish time, colouring each
 * title by its read status. setList swaps the backing list but does not refresh the view, so the
 * caller must notify the adapter afterwards.
 */
package com.dk.mp.apps.querysalary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.querysalary.entity.Notice;

import java.util.List;

/**
 * 财务通知列表适配器：标题、发布时间；未读的标题用深色，已读的用灰色
 */
public class NoticeAdapter extends BaseAdapter {
	private Context context;
	private List<Notice> list;

	public NoticeAdapter(Context context, List<Notice> list) {
		this.context = context;
		this.list = list;
	}

	public void setList(List<Notice> list) {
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
			// A null parent means the root layout params from the XML are ignored.
			convertView = LayoutInflater.from(context).inflate(R.layout.app_notice_item, null);
		}
		// No holder is cached, so both lookups run on every bind, including for recycled rows.
		TextView name = (TextView) convertView.findViewById(R.id.name);
		TextView time = (TextView) convertView.findViewById(R.id.time);
		Notice notice = list.get(position);
		name.setText(notice.getName());
		// Only a status of exactly 1 gives black; 0 or any other value, for example 2, gives gray.
		name.setTextColor(context.getResources().getColor(
				notice.getStatus() == 1 ? R.color.black : R.color.gray));
		time.setText(notice.getPublishTime());
		return convertView;
	}
}
