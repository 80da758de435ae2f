/*
 * Lists the individual new students who have not arrived for the college or profession chosen on
 * the previous screen. onCreate reads the pc, type and id extras and starts getList's background
 * fetch. Then findView binds the list view and builds a NoPersonAdapter over list2. When the
 * worker has added the fetched people to list2, handler puts a header row at the top and attaches
 * the adapter.
 */
package com.dk.mp.apps.welstats;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.dk.mp.apps.welstats.adapter.NoPersonAdapter;
import com.dk.mp.apps.welstats.entity.QueryPerson;
import com.dk.mp.apps.welstats.manager.WelcomeStatsManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.framework.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 未到新生 详细查询
 */
public class WelcomeStatsNoRegisteDetailsActivity extends MyActivity {

	ListView table1;
	String type;
	String pc;
	String id_2;
	/**
	 * Created when the field is initialized, so the worker thread and the adapter built in
	 * findView both use this same list instance.
	 */
	private List<QueryPerson> list2 = new ArrayList<QueryPerson>();
	private NoPersonAdapter adapter;

	/**
	 * Every message is handled the same way, whatever its what value.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			QueryPerson one = new QueryPerson();
			one.setCitydm("生源地");
			one.setDepartment("学院");
			one.setSpecialty("专业");
			one.setName("姓名");
			// 添加标题
			list2.add(0, one);
			table1.setAdapter(adapter);
			hideProgressDialog();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_welcomestats_noregiste_details);
		setTitle("未到新生查询");
		pc = getIntent().getStringExtra("pc");
		type = getIntent().getStringExtra("type");
		id_2 = getIntent().getStringExtra("id");
		getList();
		findView();
	}

	private void findView() {
		table1 = (ListView) findViewById(R.id.table1);
		// type is the "college" or "profession" value received in the intent, passed on to the
		// adapter.
		adapter = new NoPersonAdapter(this, list2, type);
	}

	/**
	 * 得到 未到新生列表 数据
	 */
	public void getList() {
		showProgressDialog(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				List<QueryPerson> list = new ArrayList<QueryPerson>();
				WelcomeStatsManager newsManager = new WelcomeStatsManager();
				list = newsManager.getNoRegisteDetailsList(WelcomeStatsNoRegisteDetailsActivity.this, type, pc, id_2);
				if(list == null){
					handler.sendEmptyMessage(-1);
				}else{
					list2.addAll(list);
					handler.sendEmptyMessage(1);
				}
				
			}
		}).start();
	}
}
