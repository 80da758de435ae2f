/*
 * Lists the meetings of a single week; CopyOfWeekMainActivity opens one of these per week as a tab
 * page. The token and week id come from the intent. getDate fetches the meetings on a worker
 * thread, and the handler creates or refreshes the adapter and hides the progress dialog. Tapping
 * a row opens MeetDetailaActivity with that row's meet id and table name.
 */
package com.dk.mp.apps.week.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dk.mp.apps.week.adapter.WeekAdapter;
import com.dk.mp.apps.week.entity.WeekMeets;
import com.dk.mp.apps.week.http.WeekHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.framework.R;

import java.util.List;

public class WeekListActivity extends MyActivity implements AdapterView.OnItemClickListener{
	private String token,weekId;
	
	private List<WeekMeets> meets;
	
	private WeekAdapter adapter;
	private ListView listView;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.week_list_view);
		// initView binds the list before getDate, so the handler has a ListView to attach the
		// adapter to.
		initView();
		token=getIntent().getStringExtra("token");
		weekId=getIntent().getStringExtra("weekId");
		getDate();
	}
	
	public void initView(){
		listView=(ListView) findViewById(R.id.glist);
		listView.setDividerHeight(0);
		listView.setOnItemClickListener(this);
	}
	public void getDate(){
		// Offline, no request is made and no progress dialog is shown, so the list stays empty.
		if(DeviceUtil.checkNet(this)){
			showProgressDialog(this);
			new Thread(new Runnable(){
				@Override
				public void run() {
						meets=WeekHttpUtil.getweekMeets(WeekListActivity.this,token,weekId);
					handler.sendEmptyMessage(0);
				}
			}).start();
		}
		
	}
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Created on the first reply; any later reply reuses it and only swaps the list.
			if(adapter==null){
				adapter=new WeekAdapter(WeekListActivity.this,meets);
				listView.setAdapter(adapter);
			}else{
				adapter.setList(meets);
				adapter.notifyDataSetChanged();
			}
		
        	hideProgressDialog();
        };
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes meets directly, since the adapter was built from this same list.
		String meetId=meets.get(position).getMeetId();
		Intent intent=new Intent(this, MeetDetailaActivity.class);
		intent.putExtra("token", token);
		intent.putExtra("meetId", meetId);
		intent.putExtra("tableName", meets.get(position).getTableName());
		startActivity(intent);
	}

}
