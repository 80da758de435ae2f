/*
 * Lists the schedule entries for the date passed in the "date" extra. Entries load from
 * RcapDBHelper on a background thread, and mHander binds them on the UI thread. Tapping an entry
 * opens its detail page, and an "rcap_refresh" broadcast reloads the list. Leaving by the back
 * button or the back key returns result code 1 with the caller's "position" extra and the current
 * entry count as "size".
 */
package com.dk.mp.apps.schedule.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.schedule.R;
import com.dk.mp.apps.schedule.adapter.RcapAdapter;
import com.dk.mp.apps.schedule.db.RcapDBHelper;
import com.dk.mp.apps.schedule.entity.Rcap;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.BroadcastUtil;
import com.dk.mp.core.util.ProgressDialogUtil;

import java.util.List;

/**
 *  当天日程页面
 */
public class RcapEventsActivity extends MyActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private FrameLayout rightB = null;
	private ListView listView = null;
	RcapAdapter eventsA = null;
	private List<Rcap> eventList;
	private TextView title = null;
	private Button back = null;
	private TextView noSchedule;
	private ImageView imageview1;
	Context mContext;
	RcapDBHelper dbHelper;
	String time;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.schedule_event_list);
		mContext = this;
		// The "date" extra is passed unchanged to getEventsByDate, so it must match the date
		// format the database stores.
		time = getIntent().getStringExtra("date");
		initView();
		getList();
		// 注册广播
		BroadcastUtil.registerReceiver(mContext, mRefreshBroadcastReceiver, "rcap_refresh");
	}
	@Override
	public void onDestroy() {
		unregisterReceiver(mRefreshBroadcastReceiver);
		super.onDestroy();
	}
	/**
	 * 获取当前日期信息
	 */
	public void getList() {
		// The loading dialog shown here is closed in mHander after the query ends, whatever
		// message arrives.
		ProgressDialogUtil.getIntence(mContext).onLoading("");
		new Thread(new Runnable() {
			public void run() {
				dbHelper = new RcapDBHelper(mContext);
				// The query runs off the main thread. Views are touched only after message 0
				// reaches mHander, which runs on the thread that created it with the activity.
				eventList = dbHelper.getEventsByDate(time);
				mHander.sendEmptyMessage(0);
			}
		}).start();
	}

	private void initView() {
		title = (TextView) findViewById(R.id.title);
		back = (Button) findViewById(R.id.back);
		rightB = (FrameLayout) findViewById(R.id.rightView);
		listView = (ListView) findViewById(R.id.event_list);
		noSchedule = (TextView) findViewById(R.id.no_data);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		listView.setOnItemClickListener(this);
		title.setText(getIntent().getStringExtra("title"));
		rightB.setVisibility(View.GONE);
		back.setOnClickListener(this);
	}

	private void showNoSchedule() {
		// The list shows when there is at least one entry; with zero entries the no-data text and
		// image show instead.
		if (eventList.size() > 0) {
			listView.setVisibility(View.VISIBLE);
			noSchedule.setVisibility(View.GONE);
			imageview1.setVisibility(View.GONE);
		} else {
			noSchedule.setVisibility(View.VISIBLE);
			imageview1.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View arg0) {
		if (arg0.getId() == R.id.back) {
			Intent intent = new Intent();
			intent.putExtra("position", getIntent().getStringExtra("position"));
			// The count is sent as a string; for example, three entries give "3".
			intent.putExtra("size", String.valueOf(eventList.size()));
			setResult(1, intent);
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		// eventsA is the adapter built in mHander, so positions match the loaded eventList.
		Rcap events = eventsA.getItem(position);
		Intent intent = new Intent(this, RcapDetailActivity.class);
		intent.putExtra("idRcap", events.getId());
		intent.putExtra("title", "详情");
		startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key returns the same result as the back button, and super.onKeyDown still runs
		// afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.putExtra("position", getIntent().getStringExtra("position"));
			intent.putExtra("size", String.valueOf(eventList.size()));
			setResult(1, intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * handler
	 */
	private Handler mHander = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				showNoSchedule();
				// Each reload builds a new adapter over the new list instead of updating the old
				// one.
				eventsA = new RcapAdapter(mContext, eventList);
				listView.setAdapter(eventsA);
				break;
			}
			ProgressDialogUtil.getIntence(mContext).dismissDialog();
		};
	};
	
	/**
	 * 刷新用广播
	 */
	private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {

			final String action = intent.getAction();
			if (action.equals("rcap_refresh")) {
				// A refresh reruns the whole query, with its own loading dialog and a rebuilt
				// adapter.
				getList();
			}
		}
	};
	
}
