/*
 * Shows one activity's details, using the id passed in the "id" extra. If the network is
 * available, a progress dialog is shown and a worker thread fetches the record through
 * ActivityManager.getNewsDetail into the news field. It then posts 1 on success or 3 on a null
 * result. The UI-thread handler fills the views or shows a failure message, and it always hides
 * the progress dialog.
 */
package com.dk.mp.apps.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dk.mp.apps.activity.entity.Activity;
import com.dk.mp.apps.activity.manager.ActivityManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.view.textview.DetailView;
import com.dk.mp.framework.R;

/**
 * 活动详情
 */
public class ActivityDetailActivity extends MyActivity {

	private String id_2;
	private ScrollView scrollView;
	private TextView name;// 活动名
	private TextView time;// 发布时间，作者
	private DetailView content;// 内容
	/**
	 * Written on the worker thread before the message is posted, and read only by setNewsUI on the
	 * UI thread.
	 */
	private Activity news;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_activity_detail);
		setTitle("活动详情");
		findView();
		id_2 = getIntent().getStringExtra("id");

		// Without a network connection no dialog is shown and nothing is fetched, so the views
		// keep their layout state.
		if (DeviceUtil.checkNet(this)) {
			showProgressDialog(this);
			// 加载活动详情
			getDetail(id_2);
		}
	}

	private void findView() {
		scrollView = (ScrollView) findViewById(R.id.view);
		name = (TextView) findViewById(R.id.name);
		time = (TextView) findViewById(R.id.time);
		content = (DetailView) findViewById(R.id.content);
	}

	/**
	 * 获取活动详情
	 * 
	 * @param id 活动id
	 */
	public void getDetail(final String id) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// 在后台线程加载详情
				news = ActivityManager.getNewsDetail(ActivityDetailActivity.this, id);
				// A null result is the only failure signal, and it maps to message 3, which hides
				// the scroll view.
				if (news != null) {
					handler.sendEmptyMessage(1);
				} else {
					handler.sendEmptyMessage(3);
				}
			}
		}).start();
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				setNewsUI();
				scrollView.setVisibility(View.VISIBLE);
				break;
			case 2:
				scrollView.setVisibility(View.VISIBLE);
				break;
			case 3:
				showMessage("获取失败，请稍后重试");
				scrollView.setVisibility(View.GONE);
				break;
			}
			// Runs for every message, so the dialog is dismissed on success and on failure.
			hideProgressDialog();
		}
	};

	/**
	 * 设置界面信息
	 */
	private void setNewsUI() {
		// Name and time are set only when the content is non-empty. Otherwise all three views keep
		// their layout defaults while the scroll view is still made visible.
		if (StringUtils.isNotEmpty(news.getContent())) {
			String newsContent = news.getContent();
			Logger.info("================================================");
			Logger.info(news.getContent());
			Logger.info("================================================");
			Logger.info(newsContent);
			Logger.info("================================================");
			content.setText(newsContent);

			name.setText(news.getName());
			time.setText(news.getPublishTime() + " " + news.getAuthor());
		}
	}
}
