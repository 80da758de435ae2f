/*
 * Shows the salary bill for the month passed in the "month" intent extra. onCreate wires the
 * views, reads the month, sets the title and shows a progress dialog, then getList fetches on a
 * worker thread. The worker stores the result in the list field and posts message 0, and the
 * handler, on the main thread, hides the dialog, ends the footer refresh, appends the month card
 * to detailView and scrolls to the bottom. The month and list fields are shared between the worker
 * and the handler.
 */
package com.dk.mp.apps.querysalary;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dk.mp.apps.querysalary.entity.Manager;
import com.dk.mp.apps.querysalary.entity.SalaryType;
import com.dk.mp.apps.querysalary.manager.QuerySalaryManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.TimeUtils;
import com.dk.mp.core.view.listview.PullToRefreshView;

import java.util.List;

@SuppressLint("HandlerLeak")
public class SalaryQueryActivity extends MyActivity {
	private Manager salaryManager;
	private List<SalaryType> list;
	private String month;
	ScrollView scrollView;
	LinearLayout detailView;
	private PullToRefreshView mPullToRefreshView;
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// What 0 means: data is ready in list. What 1 means: start another fetch through
			// getList.
			switch (msg.what) {
			case 0:
				hideProgressDialog();
				mPullToRefreshView.onFooterRefreshComplete();
				SalaryAdapter adapter = new SalaryAdapter(SalaryQueryActivity.this);
				adapter.setAdapter(month, list, detailView);
				scrollView.fullScroll(ScrollView.FOCUS_DOWN);
				break;
			case 1:
				getList();
				break;
			}
		};
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_salary);
		// findView must run before setTitle because it is what reads month from the intent.
		findView();
		setTitle(TimeUtils.format(month, "yyyy-MM", "yyyy年MM月")+"工资账单");
		showProgressDialog(this);
		getList();
	}
	
	private void findView(){
		scrollView = (ScrollView)findViewById(R.id.scrollview);
		detailView = (LinearLayout)findViewById(R.id.detailview);
		mPullToRefreshView=(PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		// Both pull-to-refresh header and footer are hidden, so loading starts only from onCreate
		// or a message 1.
		mPullToRefreshView.hideHeader();
		mPullToRefreshView.hideFooter();
		month = getIntent().getStringExtra("month");
	}
	
	/**
	 * 获取工资明细列表数据
	 */
	public void getList() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Logger.info("month:"+month);
				// Runs off the main thread; list is assigned before the message is sent, so the
				// handler always sees this fetch's result.
				salaryManager = QuerySalaryManager.getSalaryList(SalaryQueryActivity.this, month);
				list = salaryManager.getList();
				handler.sendEmptyMessage(0);
			}
		}).start();
	}
	
}
