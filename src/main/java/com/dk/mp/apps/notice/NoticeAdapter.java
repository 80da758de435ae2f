/*
 * Binds Notice items to rows showing title, publish time and summary, plus a marker that is
 * visible only when status is 1: NoticeDBHelper sets 1 on newly inserted notices and 0 on read.
 * The adapter holds the list by reference, so NoticeListActivity edits that list in place and then
 * calls notifyDataSetChanged.
 */
package com.dk.mp.apps.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.notice.entity.Notice;
import com.dk.mp.framework.R;

import java.util.List;

/**
 * 公告列表：标题、发布时间、简介，未读的显示未读标记
 */
public class NoticeAdapter extends BaseAdapter {
	private List<Notice> list;
	private LayoutInflater lif;

	public NoticeAdapter(Context context, List<Notice> list) {
		this.list = list;
		this.lif = LayoutInflater.from(context);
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
			convertView = lif.inflate(R.layout.app_notice_item, null);
		}
		Notice notice = list.get(position);
		((TextView) convertView.findViewById(R.id.name)).setText(notice.getName());
		((TextView) convertView.findViewById(R.id.time)).setText(notice.getPublishTime());
		((TextView) convertView.findViewById(R.id.desc)).setText(notice.getDesc());
		// Visibility is set on every bind in both directions, because a recycled convertView would
		// otherwise keep the marker of the notice it showed before.
		convertView.findViewById(R.id.status).setVisibility(notice.getStatus() == 1 ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
