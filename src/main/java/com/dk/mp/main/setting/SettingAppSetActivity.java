/*
 * Lists all apps with a check box that turns each on or off. onCreate loads the apps once and
 * caches each one's flag from AppDBHelper.checkClose in open, indexed like list. The adapter draws
 * from that array and, on each click, updates the array and writes the new flag through a fresh
 * AppDBHelper.
 */
package com.dk.mp.main.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.app.App;
import com.dk.mp.core.app.AppDBHelper;
import com.dk.mp.core.util.ImageUtil;
import com.dk.mp.framework.R;

import java.util.List;

/**
 * 应用设置：开启/关闭应用，关闭的应用不在应用列表中显示
 */
public class SettingAppSetActivity extends MyActivity {
	private Context context = this;
	private List<App> list;
	/** 各应用是否开启 */
	private boolean[] open;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mp_setting_appset);
		setTitle("应用设置");
		AppDBHelper db = new AppDBHelper(context);
		list = db.getAllApp();
		// One slot per app, so open[i] always belongs to list.get(i).
		open = new boolean[list.size()];
		for (int i = 0; i < list.size(); i++) {
			open[i] = db.checkClose(list.get(i).getId());
		}
		ListView listView = (ListView) findViewById(R.id.listview);
		listView.setAdapter(new AppSetAdapter());
	}

	private class AppSetAdapter extends BaseAdapter {
		public int getCount() {
			return list.size();
		}

		public Object getItem(int position) {
			return list.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.mp_setting_appset_item, null);
			}
			App app = list.get(position);
			((ImageView) convertView.findViewById(R.id.img)).setImageResource(ImageUtil.getResource(context, app.getIcon()));
			((TextView) convertView.findViewById(R.id.name)).setText(app.getName());
			CheckBox check = (CheckBox) convertView.findViewById(R.id.check);
			// Read from the cached array, so drawing rows while scrolling does no database work.
			check.setChecked(open[position]);
			check.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The array is updated first so a row redrawn later shows the new state
					// without reading the database.
					open[position] = ((CheckBox) v).isChecked();
					//updateApp执行后会关闭数据库，每次新建
					new AppDBHelper(context).updateApp(list.get(position).getId(), open[position]);
				}
			});
			return convertView;
		}
	}
}
