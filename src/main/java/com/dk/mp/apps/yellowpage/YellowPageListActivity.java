/*
 * Lists the people of one department, which is passed in through the "id" and "name" intent
 * extras; the name also serves as the screen title. getList shows a progress dialog and loads the
 * people on a worker thread through YellowPageManager.getPersonListByFepart. The handler then
 * either binds them to a PersonAdapter or, for an empty result, hides the list and shows an
 * empty-state view.
 */
package com.dk.mp.apps.yellowpage;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dk.mp.apps.yellowpage.entity.Person;
import com.dk.mp.apps.yellowpage.manager.YellowPageManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.framework.R;

import java.util.List;

/**
 * 类说明：电话黄页列表
 */
public class YellowPageListActivity extends MyActivity{
	
	private Context context = this;
	
	private PersonAdapter adapter;
	private List<Person> list;
	/**
	 * id_2 holds the department id from the "id" extra; it is set in onCreate before getList
	 * starts the worker thread that uses it.
	 */
	private String id_2,name;
	private ListView listView;
	
	/**
	 * Runs on the main thread, and both messages end by hiding the progress dialog that getList
	 * opened.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if (adapter == null) {
					adapter = new PersonAdapter(context, list);
					listView.setAdapter(adapter);
				} else {
					adapter.setList(list);
					adapter.notifyDataSetChanged();
				}
				break;
			case 1:
				listView.setVisibility(View.GONE);
				failView("这里一个人也没有", R.drawable.contacts_noperson);
				break;
			}
			hideProgressDialog();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.core_mylistview);
		id_2 = getIntent().getStringExtra("id");
		name = getIntent().getStringExtra("name");
		setTitle(name);
		initViews();
		getList();
	}

	private void initViews() {
		listView = (ListView)findViewById(R.id.listView);
		listView.setBackgroundResource(R.color.view_bg);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			}
		});
	}
	
	/**
	 * 获取用户列表
	 * */
	private void getList() {
		showProgressDialog(context);
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				list = YellowPageManager.getPersonListByFepart(context, id_2);
				// Message 0 binds a non-empty list; message 1 means no one was found, such as a
				// department with zero people.
				if (list.size() > 0) {
					handler.sendEmptyMessage(0);
				} else {
					handler.sendEmptyMessage(1);
				}
			}
		}).start();
	}
}
