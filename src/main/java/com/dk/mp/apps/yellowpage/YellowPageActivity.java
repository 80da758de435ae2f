/*
 * Shows the department phone directory, loading it from a local database first and refreshing it
 * from the server in the background. getList reads the stored list on a worker thread. An empty
 * store triggers message 0, which downloads the list; messages 1 and 2 then display it and write
 * it to the database. A non-empty store is shown at once and then refreshed by updateBack. Worker
 * threads only assign list and post messages, and all view work happens in the handler, whose
 * message 1 copies list into shownList for the adapter.
 */
package com.dk.mp.apps.yellowpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dk.mp.apps.yellowpage.db.YellowPageDBHelper;
import com.dk.mp.apps.yellowpage.entity.DepartMent;
import com.dk.mp.apps.yellowpage.manager.YellowPageManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.framework.R;

import java.util.List;

/**
 * 类说明：电话黄页
 */
public class YellowPageActivity extends MyActivity implements AdapterView.OnItemClickListener{
	
	private Context context = this;
	
	private DepartAdapter adapter1;
	
	private List<DepartMent> list;
	private List<DepartMent> shownList;
	private ListView listView;
	
	/**
	 * Created with the no-argument constructor while the activity is being built, so messages are
	 * handled on the main thread. Every message first hides any progress dialog left from an
	 * earlier step.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			hideProgressDialog();
			switch (msg.what) {
			case 0:
				showProgressDialog(context, "首次打开黄页，请耐心等候");
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						list = YellowPageManager.synchContacts(context);
						
						// 1 is queued before 2, so the downloaded list is put on screen before the
						// background database write begins.
						handler.sendEmptyMessage(1);
						handler.sendEmptyMessage(2);
					}
				}).start();
			case 1:
				// shownList is replaced only here, on the main thread, so the adapter and item
				// clicks keep a stable list while worker threads assign new values to list.
				shownList = list;
				if (adapter1 == null) {
					adapter1 = new DepartAdapter(context, shownList);
					listView.setAdapter(adapter1);
				} else {
					adapter1.setList(shownList);
					adapter1.notifyDataSetChanged();
				}
				break;
			case 2:
				hideProgressDialog();
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						// Reads list at the time this thread runs, and opens a new
						// YellowPageDBHelper for each department.
						for (int i = 0; i < list.size(); i++) {
							new YellowPageDBHelper(context).insertDepart(list.get(i));
						}
					}
				}).start();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_yellowpage);
		setTitle("黄页");
		initViews();
		getList();
		setRightText("搜索", new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(YellowPageActivity.this, YellowPageSearchActivity.class));
			}
		});
	}

	private void initViews() {
		listView = (ListView)findViewById(R.id.listView);
		listView.setBackgroundResource(R.color.view_bg);
		// Row clicks are handled by this activity's onItemClick.
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Intent intent = new Intent(context, YellowPageListActivity.class);
		// position indexes the list the adapter currently shows.
		intent.putExtra("id", shownList.get(position).getIdDepart());
		intent.putExtra("type", "depart");
		intent.putExtra("name", shownList.get(position).getNameDepart());
		startActivity(intent);
	}
	
	/**
	 * 开启线程，同步数据
	 */
	private void updateBack(){
		// getList starts this once the local data is shown, so the refreshed list is the last one
		// shown. Only when local data already exists does it fetch from the server, store the
		// result and redisplay it from the database. An empty store is left to message 0.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				list = YellowPageManager.getContacts(context);
				if (list.size() > 0) {
					list = YellowPageManager.synchContacts(context);
					for (int i = 0; i < list.size(); i++) {
						new YellowPageDBHelper(context).insertDepart(list.get(i));
					}
					list = YellowPageManager.getContacts(context);
					handler.sendEmptyMessage(1);
				}
			}
		}).start();
	}
	
	/**
	 * 获取部门列表
	 * */
	private void getList() {
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				list = YellowPageManager.getContacts(context);
				if (list.size() == 0) {
					handler.sendEmptyMessage(0);
				} else {
					handler.sendEmptyMessage(1);
					updateBack();
				}
			}
		}).start();
	}
}
