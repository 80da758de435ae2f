/*
 * Shows statistics per step as a table of step, expected count, completed count and rate. onCreate
 * reads pc and binds the list view, then get2dBar fetches rows through WelcomeStatsManager.getFlow
 * on a worker thread and signals handler. The handler adds a header row and attaches a DataAdapter
 * only when the list is non-empty and JsonUtil.getContactsByQuery returns a non-empty string for
 * it. That string is labeled with the current year and the school name. Otherwise the handler only
 * hides the progress dialog.
 */
package com.dk.mp.apps.welstats;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dk.mp.apps.welstats.entity.MyData;
import com.dk.mp.apps.welstats.manager.JsonUtil;
import com.dk.mp.apps.welstats.manager.WelcomeStatsManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.util.TimeUtils;
import com.dk.mp.framework.R;

import java.util.List;

/**
 * 统计查询 页面
 */
@SuppressLint({ "SetJavaScriptEnabled", "HandlerLeak" })
public class WelcomeStatsQueryActivity extends MyActivity {

	ListView table;
	RelativeLayout item;
	List<MyData> list;
	String pc;

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// When the list is empty, the table gets no adapter and stays blank.
			if (list.size() > 0) {
				// The built string serves only as a check here and is not displayed.
				String htmlData = JsonUtil.getContactsByQuery(list, TimeUtils.getNowyear() + "年 " + getResources().getString(R.string.schoolName));
				// 如果有数据，则显示出来
				if (StringUtils.isNotEmpty(htmlData)) {
					Resources res = getResources();
					
					String[] title = {
							res.getString(R.string.welstats_huanjie),
							res.getString(R.string.welstats_yingbanli),
							res.getString(R.string.welstats_yibanli),
							res.getString(R.string.welstats_banlilv) };
					MyData one = new MyData();
					one.setItem1(title[0]);
					one.setItem2(title[1]);
					one.setItem3(title[2]);
					one.setItem4(title[3]);
					// 添加标题
					list.add(0, one);
					table.setAdapter(new DataAdapter(WelcomeStatsQueryActivity.this, list));
				}
			}
			hideProgressDialog();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_welcomestats_hj);
		pc = getIntent().getStringExtra("pc");
		setTitle("报到环节统计");
		findView();
		get2dBar();
	}

	private void findView() {
		table = (ListView) findViewById(R.id.table1);
	}

	public void get2dBar() {
		showProgressDialog(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				WelcomeStatsManager newsManager = new WelcomeStatsManager();
				// list is assigned on the worker thread and read by the handler after the message
				// arrives.
				list = newsManager.getFlow(WelcomeStatsQueryActivity.this, pc);
				handler.sendEmptyMessage(1);
			}
		}).start();
	}

}
