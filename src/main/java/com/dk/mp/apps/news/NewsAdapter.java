/*
 * Binds a list of News items to ListView rows and fills each row's title, publish time and summary
 * text views from the item at that position. The adapter keeps the caller's list reference, so a
 * caller that changes the list, or replaces it through setList, must then call
 * notifyDataSetChanged itself.
 */
package com.dk.mp.apps.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.news.entity.News;
import com.dk.mp.framework.R;

import java.util.List;

/**
 * 新闻列表：标题、发布时间、简介
 */
public class NewsAdapter extends BaseAdapter {
	private List<News> list;
	private LayoutInflater lif;

	public NewsAdapter(Context context, List<News> list) {
		this.list = list;
		this.lif = LayoutInflater.from(context);
	}

	public void setList(List<News> list) {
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
		// Row ids are plain positions, so they shift whenever items are inserted ahead of a row.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = lif.inflate(R.layout.app_news_item, null);
		}
		News news = list.get(position);
		((TextView) convertView.findViewById(R.id.name)).setText(news.getName());
		((TextView) convertView.findViewById(R.id.time)).setText(news.getPublishTime());
		((TextView) convertView.findViewById(R.id.desc)).setText(news.getDesc());
		return convertView;
	}
}
