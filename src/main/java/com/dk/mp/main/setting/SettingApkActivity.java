/*
 * Shows recommended apps fetched from the server and opens a tapped entry's URL with ACTION_VIEW.
 * getList shows a progress dialog, downloads and parses the list on a worker thread, and posts the
 * result to handler, which runs on the thread that built the activity and is the only place list
 * and the adapter are replaced. The click listener reads list at tap time, so it always uses the
 * most recently delivered rows.
 */
package com.dk.mp.main.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.framework.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 应用推荐：列出推荐的应用，点击用浏览器打开下载地址
 */
public class SettingApkActivity extends MyActivity {
	private ListView listview;
	/**
	 * Each entry maps name, desc and url; the adapter shows the first two and the click listener
	 * uses url.
	 */
	private List<Map<String, String>> list = new ArrayList<Map<String, String>>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mp_setting_apk);
		setTitle(R.string.setting_apptj);
		listview = (ListView) findViewById(R.id.listview);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(list.get(position).get("url")));
				startActivity(intent);
			}
		});
		getList();
	}

	/**
	 * 从服务端获取推荐应用列表
	 */
	private void getList() {
		showProgressDialog(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				List<Map<String, String>> apks = new ArrayList<Map<String, String>>();
				boolean ok = false;
				try {
					JSONObject json = HttpClientUtil.getJsonByGet(SettingApkActivity.this, "home/homeService/listApk");
					if (json != null) {
						JSONArray array = json.getJSONObject("jsonp").getJSONArray("data");
						for (int i = 0; i < array.length(); i++) {
							JSONObject item = array.getJSONObject(i);
							Map<String, String> map = new HashMap<String, String>();
							map.put("name", item.getString("name"));
							map.put("desc", item.getString("desc"));
							map.put("url", item.getString("url"));
							apks.add(map);
						}
						// Set only after every item parsed, so an empty array still counts as
						// success while any missing key makes the whole load fail.
						ok = true;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// what 1 carries the parsed rows in obj; what 2 signals failure and its obj is not
				// read.
				Message msg = handler.obtainMessage(ok ? 1 : 2, apks);
				handler.sendMessage(msg);
			}
		}).start();
	}

	private Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			// The dialog is hidden for both outcomes before branching.
			hideProgressDialog();
			switch (msg.what) {
			case 1:
				list = (List<Map<String, String>>) msg.obj;
				listview.setAdapter(new SimpleAdapter(SettingApkActivity.this, list, R.layout.mp_setting_apk_item,
						new String[] { "name", "desc" }, new int[] { R.id.name, R.id.desc }));
				break;
			case 2:
				showServerError();
				break;
			}
		}
	};
}
