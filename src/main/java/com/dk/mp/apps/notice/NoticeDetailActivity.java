/*
 * Shows one notice, identified by the "id" intent extra, in the layout shared with the news detail
 * screen. getDetail loads and marks it read on a worker thread, then posts message 1 or 3 to the
 * main-thread handler, which fills the views or shows the failure. The refresh button runs the
 * same load again.
 */
package com.dk.mp.apps.notice;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dk.mp.apps.notice.entity.Notice;
import com.dk.mp.apps.notice.manager.NoticeManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.view.button.LoadingButton;
import com.dk.mp.core.view.textview.DetailView;
import com.dk.mp.framework.R;

/**
 * 公告详情，打开即标为已读
 */
public class NoticeDetailActivity extends MyActivity implements View.OnClickListener {

	private Notice notice;
	private String noticeId;
	private TextView name, time;
	private DetailView content;
	private LoadingButton refreshButton;
	private ScrollView scrollView;

	/**
	 * Message 1 means content was loaded and 3 means failure; both paths end by hiding the
	 * progress dialog.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				name.setText(notice.getName());
				// The author follows the publish time, separated by a space.
				time.setText(notice.getPublishTime() + " " + notice.getAuthor());
				content.setText(notice.getContent());
				scrollView.setVisibility(View.VISIBLE);
				refreshButton.setVisibility(View.GONE);
				break;
			case 3:
				showMessage("获取失败，请稍后重试");
				scrollView.setVisibility(View.GONE);
				refreshButton.stopLoading(false);
				break;
			}
			hideProgressDialog();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_news_detail);
		setTitle(R.string.notice_detail);
		refreshButton = (LoadingButton) findViewById(R.id.refreshButton);
		scrollView = (ScrollView) findViewById(R.id.view);
		name = (TextView) findViewById(R.id.name);
		time = (TextView) findViewById(R.id.time);
		content = (DetailView) findViewById(R.id.content);
		refreshButton.setOnClickListener(this);
		noticeId = getIntent().getStringExtra("id");
		showProgressDialog(this);
		// The first load shows a progress dialog, while onClick shows the button's loading state
		// instead.
		getDetail(noticeId);
	}

	/**
	 * 取公告内容并标为已读
	 */
	public void getDetail(final String id) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// notice is assigned before the message is sent, so the handler reads the result
				// of this load.
				notice = NoticeManager.getDetail(NoticeDetailActivity.this, id);
				// The notice is marked read whether or not its content was obtained.
				NoticeManager.saveRead(NoticeDetailActivity.this, id);
				// A null notice and empty content both count as failure.
				if (notice != null && StringUtils.isNotEmpty(notice.getContent())) {
					handler.sendEmptyMessage(1);
				} else {
					handler.sendEmptyMessage(3);
				}
			}
		}).start();
	}

	@Override
	public void onClick(View v) {
		refreshButton.loading();
		getDetail(noticeId);
	}
}
