/*
 * Shows a list of NoticeList items in app_oanotice_item rows with the title, publish date,
 * department and publisher. It keeps the caller's list by reference and reuses row views through a
 * MyView holder in the view tag.
 */
package com.dk.mp.apps.oanotice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.oanotice.entity.NoticeList;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.framework.R;

import java.util.List;

/**
 * 公告列表的Adapter：标题、发布时间、发布部门和发布人
 */
public class OANoticeAdapter extends BaseAdapter {
	/**
	 * Used only to get a LayoutInflater for new rows.
	 */
	private Context context;
	private List<NoticeList> list;

	public OANoticeAdapter(Context context, List<NoticeList> list) {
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
		MyView view;
		if (convertView == null) {
			// Inflating with a null parent drops the root layout params from the XML, so the row
			// uses the ListView's defaults.
			convertView = LayoutInflater.from(context).inflate(R.layout.app_oanotice_item, null);
			view = new MyView();
			view.title = (TextView) convertView.findViewById(R.id.title_);
			view.time = (TextView) convertView.findViewById(R.id.time);
			view.deptname = (TextView) convertView.findViewById(R.id.deptname);
			view.empname = (TextView) convertView.findViewById(R.id.empname);
			convertView.setTag(view);
		} else {
			// Safe to cast only because every row is tagged in the branch above.
			view = (MyView) convertView.getTag();
		}
		NoticeList notice = list.get(position);
		// Every shown field goes through StringUtils.checkEmpty before setText. ID and TIMESTAMP
		// are never displayed.
		view.title.setText(StringUtils.checkEmpty(notice.getTITLE()));
		view.time.setText(StringUtils.checkEmpty(notice.getPUBLISHDATE()));
		view.deptname.setText(StringUtils.checkEmpty(notice.getDEPTNAME()));
		view.empname.setText(StringUtils.checkEmpty(notice.getEMPNAME()));
		return convertView;
	}

	private static class MyView {
		TextView title, time, deptname, empname;
	}
}
