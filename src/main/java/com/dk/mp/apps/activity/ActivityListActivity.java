/*
 * Lists activities with pull-to-refresh and load-more. getList shows a progress dialog and fetches
 * the first page on a worker thread, and handler case 4 renders it and then calls onRefresh, which
 * fetches the first page again and posts 0. onLoadMore uses the last row's getLoadTime as the
 * cursor and appends the next page to a copy of the list. It posts 1 when rows came back and 2
 * when none did. The list field is shared between the worker threads and the UI-thread handler.
 */
package com.dk.mp.apps.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.dk.mp.apps.activity.adapter.ActivityAdapter;
import com.dk.mp.apps.activity.entity.Activity;
import com.dk.mp.apps.activity.manager.ActivityManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.view.listview.XListView;
import com.dk.mp.framework.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表界面
 * 
 */
public class ActivityListActivity extends MyActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
	private XListView listView1;
	private ActivityAdapter adapter1;
	private Context context;
	/**
	 * Replaced as a whole by the worker threads and never changed in place, and the adapter
	 * receives each new reference through setList.
	 */
	private List<Activity> list;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_activity_main);
		context = this;
		setTitle(getIntent().getStringExtra("title"));
		initViews();
		getList();
	}

	private void initViews() {
		listView1 = (XListView) findViewById(R.id.listView);
		// Load-more starts enabled, and the handler hides the footer once fewer than 20 rows are
		// held.
		listView1.setPullLoadEnable(true);
		listView1.setOnItemClickListener(this);
		listView1.setXListViewListener(this);
	}
	
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					refresh();
					break;
				case 1:
					refresh();
					// 不够指定数量隐藏加载更多按钮
					if (list.size() < 20) {
						listView1.hideFooter();
					}
					break;
				case 2:
					showMessage(R.string.activity_nomore);
					listView1.hideFooter();
					break;
				case 4 :
					refresh();
					// 不够指定数量隐藏加载更多按钮
					if (list.size() < 20) {
						listView1.hideFooter();
					}
					// Starts a second first-page fetch that comes back as message 0 and replaces
					// the list again. Case 0 does not check the footer.
					onRefresh();
					break;
				}
			hideProgressDialog();
			// Runs after every message, so both the refresh and load-more indicators stop whatever
			// the result.
			stopLoad();
		}
	};

	private void refresh() {
		// The first result creates the adapter, and later results only swap its list.
		if (adapter1 == null) {
			adapter1 = new ActivityAdapter(context, list);
			listView1.setAdapter(adapter1);
		} else {
			adapter1.setList(list);
			adapter1.notifyDataSetChanged();
		}
	}

	@Override
	public void onRefresh() {
		
		if (DeviceUtil.checkNet(context)) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					ActivityManager newsManager = new ActivityManager();
					list = newsManager.getFirstPage(context);
					handler.sendEmptyMessage(0);
				}
			}).start();
		} else {
			// Without a network connection the indicators are stopped and the list is left as it
			// is.
			stopLoad();
		}

	}

	@Override
	public void onLoadMore() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// With an empty list nothing is fetched and no message is posted.
				if (list.size() > 0) {
					String lastTime = list.get(list.size() - 1).getLoadTime();
					ActivityManager newsManager = new ActivityManager();
					List<Activity> temp = newsManager.nextPageNewsList(context, lastTime);
					if (temp.size() > 0) {
						// 在副本上追加，显示的列表在界面线程的refresh()里更换
						List<Activity> rows = new ArrayList<Activity>(list);
						for (int i = 0; i < temp.size(); i++) {
							rows.add(temp.get(i));
						}
						// Swapping the reference leaves the list held by the adapter untouched
						// until refresh() runs on the UI thread.
						list = rows;
						handler.sendEmptyMessage(1);
					} else {
						handler.sendEmptyMessage(2);
					}
				}
			}
		}).start();
	}

	@Override
	public void stopLoad() {
		hideProgressDialog();
		listView1.stopRefresh();
		listView1.stopLoadMore();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The row index is position minus one, so position 1 opens the first activity.
		String idNews = list.get(position-1).getId();
		Intent intent=new Intent(this, ActivityDetailActivity.class);
		intent.putExtra("id", idNews);
		startActivity(intent);
	}

	@Override
	public void getList() {
		// Dismissed by the handler after message 4 arrives.
		showProgressDialog(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				ActivityManager newsManager = new ActivityManager();
				list = newsManager.getFirstPage(context);
				handler.sendEmptyMessage(4);
			}
		}).start();
	}
}
