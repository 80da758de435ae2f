/*
 * Supplies a grid of apps, with an icon and a name for each. getView reuses recycled cells through
 * a small holder stored in the view tag, so findViewById runs once per cell.
 */
package com.dk.mp.main.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dk.mp.core.app.App;
import com.dk.mp.core.util.ImageUtil;
import com.dk.mp.framework.R;

import java.util.List;

/**
 * 应用九宫格：图标（按drawable名称）和名称
 */
public class AppGridAdapter extends BaseAdapter {
	private Context context;
	private List<App> list;

	public AppGridAdapter(Context context, List<App> list) {
		this.context = context;
		this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable if the list changes.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		MyView mv;
		if (convertView == null) {
			mv = new MyView();
			// Inflating with a null parent means the root's layout params from mp_apps_grid are
			// not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.mp_apps_grid, null);
			mv.icon = (ImageView) convertView.findViewById(R.id.appicon);
			mv.name = (TextView) convertView.findViewById(R.id.appname);
			convertView.setTag(mv);
		} else {
			mv = (MyView) convertView.getTag();
		}
		App app = list.get(position);
		// The resource id comes from ImageUtil.getResource with the app's icon value, so the icon
		// must name a resource that ImageUtil can resolve.
		mv.icon.setImageResource(ImageUtil.getResource(context, app.getIcon()));
		mv.name.setText(app.getName());
		return convertView;
	}

	private static class MyView {
		ImageView icon;
		TextView name;
	}
}
