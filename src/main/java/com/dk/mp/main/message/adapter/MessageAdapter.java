/*
 * Backs the message list and its selection mode. getView shows each message's title, time and body
 * as plain text, styles unread titles, and shows a check box only while check is true. openCheck
 * and closeCheck toggle that flag and clear every selection. Selections live in isSelected keyed
 * by list position, so getChecked returns positions that callers must read against the same list
 * the adapter shows.
 */
package com.dk.mp.main.message.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dk.mp.core.util.StringUtils;
import com.dk.mp.framework.R;
import com.dk.mp.main.message.entity.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息列表.长按进入选择模式（显示复选框）
 */
public class MessageAdapter extends BaseAdapter {
	private Context context;
	private List<Message> list;
	private LayoutInflater lif;
	/**
	 * 选中状态，key为列表下标
	 */
	private Map<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();
	/**
	 * 是否选择模式
	 */
	private boolean check = false;

	public MessageAdapter(Context context, List<Message> list) {
		this.context = context;
		this.list = list;
		this.lif = LayoutInflater.from(context);
	}

	public void setList(List<Message> list) {
		this.list = list;
	}

	/**
	 * Returns the live map, so entries put through it are what getChecked and getView read next.
	 */
	public Map<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	/**
	 * 进入选择模式，全部不选
	 */
	public void openCheck() {
		check = true;
		// Clearing here means entering selection mode always starts with nothing ticked.
		isSelected.clear();
		notifyDataSetChanged();
	}

	/**
	 * 退出选择模式
	 */
	public void closeCheck() {
		check = false;
		isSelected.clear();
		notifyDataSetChanged();
	}

	/**
	 * 全选
	 */
	public void checkAll() {
		for (int i = 0; i < list.size(); i++) {
			isSelected.put(i, true);
		}
		notifyDataSetChanged();
	}

	/**
	 * 选中的列表下标
	 */
	public List<Integer> getChecked() {
		List<Integer> checked = new ArrayList<Integer>();
		for (int i = 0; i < list.size(); i++) {
			if (isChecked(i)) {
				checked.add(i);
			}
		}
		return checked;
	}

	private boolean isChecked(int position) {
		// A position with no entry counts as unchecked, so the map only needs keys for rows that
		// were touched.
		Boolean b = isSelected.get(position);
		return b != null && b;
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
		MyView mv;
		// A recycled row already carries its MyView in its tag, so findViewById runs only when a
		// row is first inflated.
		if (convertView == null) {
			mv = new MyView();
			convertView = lif.inflate(R.layout.mp_message_item, null);
			mv.name = (TextView) convertView.findViewById(R.id.name);
			mv.time = (TextView) convertView.findViewById(R.id.time);
			mv.content = (TextView) convertView.findViewById(R.id.content);
			mv.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
			convertView.setTag(mv);
		} else {
			mv = (MyView) convertView.getTag();
		}
		Message m = list.get(position);
		mv.name.setText(m.getName());
		mv.time.setText(StringUtils.checkEmpty(m.getPublishTime()));
		// Converting the parsed HTML back with toString drops the tags, so the preview shows the
		// body as plain text.
		mv.content.setText(Html.fromHtml(StringUtils.checkEmpty(m.getContent())).toString());
		// 未读：标题加粗、蓝色
		if (m.getStatus() == 1) {
			mv.name.setTypeface(Typeface.DEFAULT_BOLD);
			mv.name.setTextColor(context.getResources().getColor(R.color.common_top_bar_blue));
		} else {
			mv.name.setTypeface(Typeface.DEFAULT);
			mv.name.setTextColor(context.getResources().getColor(R.color.black));
		}
		// Both branches set the check box, since a recycled row may still show the previous row's
		// box and state.
		if (check) {
			mv.checkBox.setVisibility(View.VISIBLE);
			mv.checkBox.setChecked(isChecked(position));
		} else {
			mv.checkBox.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * 行视图
	 */
	public class MyView {
		private TextView name;
		private TextView time;
		private TextView content;
		private CheckBox checkBox;

		public CheckBox getCheckBox() {
			return checkBox;
		}
	}
}
