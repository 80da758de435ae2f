/*
 * Lets the user choose which apps are locked, storing the choice per app in
 * CoreSharedPreferencesHelper under "lock_" plus the app id. onCreate keeps only apps without a
 * package name, and the adapter reads each key when a row is drawn and writes it on every check
 * box click, so there is no separate save step.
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
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.ImageUtil;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.framework.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用加锁：选择打开前需验证手势密码的应用（lock_应用id = "true"/"false"）
 */
public class SettingAppLockActivity extends MyActivity {
	private Context context = this;
	private List<App> list = new ArrayList<App>();
	private CoreSharedPreferencesHelper helper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mp_setting_applock_check);
		setTitle("应用加锁");
		helper = new CoreSharedPreferencesHelper(context);
		//第三方应用直接启动，不经过手势锁
		for (App app : new AppDBHelper(context).getAllApp()) {
			// Only apps with an empty package name are listed; any app that has one is left out.
			if (!StringUtils.isNotEmpty(app.getPackageName())) {
				list.add(app);
			}
		}
		ListView listView = (ListView) findViewById(R.id.listview);
		listView.setAdapter(new AppLockAdapter());
	}

	private class AppLockAdapter extends BaseAdapter {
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
				// Recycled rows are reused as they are; icon, name, check state and listener are
				// all reset below, so nothing carries over between rows.
				convertView = LayoutInflater.from(context).inflate(R.layout.mp_setting_applock_item, null);
			}
			App app = list.get(position);
			((ImageView) convertView.findViewById(R.id.img)).setImageResource(ImageUtil.getResource(context, app.getIcon()));
			((TextView) convertView.findViewById(R.id.name)).setText(app.getName());
			CheckBox check = (CheckBox) convertView.findViewById(R.id.check);
			String lock = helper.getValue("lock_" + app.getId());
			// A missing key reads as unlocked, and any stored value other than "false" reads as
			// locked.
			check.setChecked(lock != null && !"false".equals(lock));
			check.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Concatenating the boolean stores "true" or "false", which the read above
					// maps back to the check state.
					helper.setValue("lock_" + list.get(position).getId(), ((CheckBox) v).isChecked() + "");
				}
			});
			return convertView;
		}
	}
}
