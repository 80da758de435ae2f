/*
 * Fetches the news types on a worker thread, then adds one tab per type on the UI thread. Each tab
 * hosts a NewsListActivity that receives the type's id as its "id" extra.
 */
package com.dk.mp.apps.news;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dk.mp.apps.news.entity.Type;
import com.dk.mp.apps.news.manager.NewsManager;
import com.dk.mp.core.view.tabhost.AnimTabActivity;
import com.dk.mp.framework.R;

import java.util.List;

/**
 * 新闻类型tab页
 */
public class NewsTabActivity extends AnimTabActivity {

	private List<Type> types;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.news);
		init();
	}

	/**
	 * 初始化页面及请求数据
	 */
	private void init() {
		showProgressDialog(this);
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				NewsTabActivity.this.types = NewsManager.getType(NewsTabActivity.this);
				handler.sendEmptyMessage(1);
			}
		}).start();
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Tab index i follows the order of types.
			for (int i = 0; i < types.size(); i++) {
				Intent intent = new Intent(NewsTabActivity.this, NewsListActivity.class);
				intent.putExtra("id", types.get(i).getId());
				setIndicator(types.get(i).getName(), i, intent);
			}
			// Runs once all the tabs have been added.
			initTabWidth();
			hideProgressDialog();
		}
	};
}
