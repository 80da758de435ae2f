/*
 * Shows one meeting's details. The token, meeting id and table name come from the launching
 * intent, as the week list screens put them. The meeting is fetched on a worker thread, and the
 * handler fills the text views on the UI thread.
 */
package com.dk.mp.apps.week.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.dk.mp.apps.week.entity.Meet;
import com.dk.mp.apps.week.http.WeekHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.framework.R;

public class MeetDetailaActivity extends MyActivity{
	private Meet meet;
	private String token;
	private String meetId,tableName;
	private TextView huiyi,time,are,lixi,zeren,depart,way,canhui,duanxin;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.week_item);
		setTitle("会议详情");
		token=getIntent().getStringExtra("token");
		meetId=getIntent().getStringExtra("meetId");
		tableName=getIntent().getStringExtra("tableName");
		findView();
		// findView must run first, because the handler's setMeet writes into these views.
		getDate();
	}
	private void findView(){
		huiyi=(TextView) findViewById(R.id.huyi);
		time =(TextView) findViewById(R.id.shijian);
		are =(TextView) findViewById(R.id.place_txt);
		zeren =(TextView) findViewById(R.id.zeren);
		depart =(TextView) findViewById(R.id.zhuban);
		lixi =(TextView) findViewById(R.id.lianxiren);
		way =(TextView) findViewById(R.id.fangshi);
		canhui =(TextView) findViewById(R.id.canhui);
		duanxin =(TextView) findViewById(R.id.duanxin);
	}
	private void setMeet(Meet meet){
		time.setText(meet.getMeetDate()+" "+meet.getMeetStarTime());
		huiyi.setText(meet.getTitle());
		are.setText(meet.getMeetRoomName());
		zeren.setText(meet.getMaster());
		depart.setText(meet.getDeptName());
		lixi.setText(meet.getContactUser());
		// The field named way, bound to R.id.fangshi, shows the contact number.
		way.setText(meet.getContactNumber());
		canhui.setText(meet.getMeetMember());
		duanxin.setText(meet.getMeetDemand());
	}
	public void getDate(){
		// Offline, nothing is fetched and the views keep their layout text.
		if(DeviceUtil.checkNet(this)){
			showProgressDialog(this);
			new Thread(new Runnable(){
				@Override
				public void run() {
						meet=WeekHttpUtil.getMeetDetail(MeetDetailaActivity.this,token,meetId,tableName);
						Logger.info("**************************"+String.valueOf(meet));
					// Messages the handler whatever the fetch returned; setMeet then reads meet on
					// the UI thread.
					handler.sendEmptyMessage(0);
				}
			}).start();
		}
		
	}
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			hideProgressDialog();
			setMeet(meet);
        };
	};
}
