/*
 * Shows welcome statistics per college in a table. onCreate reads the "pc" extra and binds the
 * list view, then getList fetches the rows from WelcomeStatsManager on a background thread. The
 * worker stores the result in the shared list field and signals handler. The handler runs on the
 * main thread, puts a header row at the top and attaches a DataAdapter.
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
import com.dk.mp.apps.welstats.manager.WelcomeStatsManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.framework.R;

import java.util.List;

/**
 * 统计查询 页面
 */
@SuppressLint("HandlerLeak")
public class WelcomeStatsCollegeActivity extends MyActivity {

	ListView tableView;
	RelativeLayout item;
	List<MyData> list;
	String pc;

	/**
	 * Created on the activity's thread, so view updates here run on the UI thread; msg.what is
	 * ignored.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			hideProgressDialog();
			Resources res = getResources();
			String[] title1 = {
					res.getString(R.string.welstats_yuanxi),
					res.getString(R.string.welstats_yingdao),
					res.getString(R.string.welstats_shidao),
					res.getString(R.string.welstats_baodaolv) };
			MyData one = new MyData();
			one.setItem1(title1[0]);
			one.setItem2(title1[1]);
			one.setItem3(title1[2]);
			one.setItem4(title1[3]);
			// 添加标题
			list.add(0, one);
			// The header row now sits at position 0, so data rows start at index 1 in both list
			// and the adapter.
			tableView.setAdapter(new DataAdapter(WelcomeStatsCollegeActivity.this, list));
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_welcomestats_college);
		pc = getIntent().getStringExtra("pc");
		setTitle("各学院迎新统计");
		// findView must run before getList, because the handler uses tableView when the fetch
		// completes.
		findView();
		getList();
	}

	private void findView() {
		tableView = (ListView) findViewById(R.id.table1);
	}

	public void getList() {
		showProgressDialog(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				WelcomeStatsManager welcome = new WelcomeStatsManager();
				list = welcome.statsByColleges(WelcomeStatsCollegeActivity.this, pc);
				handler.sendEmptyMessage(1);
			}
		}).start();
	}

}
