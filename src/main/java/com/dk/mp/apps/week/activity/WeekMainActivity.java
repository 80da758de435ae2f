/*
 * Shows a week's meetings in a list, one week at a time, and horizontal flings move between weeks.
 * On start, a background thread logs in for a token, loads the list of weeks and then loads the
 * meetings of the first week. getDate fetches each later week, the one at index. Background
 * threads report through handler: message 1 shows the first week's title, and message 0 shows
 * meets in the list, or the kong text when meets is empty. Tapping a meeting opens its detail
 * screen and passes the token along.
 */
package com.dk.mp.apps.week.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.week.adapter.WeekAdapter;
import com.dk.mp.apps.week.entity.WeekList;
import com.dk.mp.apps.week.entity.WeekMeets;
import com.dk.mp.apps.week.http.WeekHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.framework.R;

import java.util.ArrayList;
import java.util.List;

public class WeekMainActivity extends MyActivity implements AdapterView.OnItemClickListener,GestureDetector.OnGestureListener {
	private ListView listView;
	private TextView kong;
	private TextView title;
	//功能数据
	private List<WeekMeets> meets = new ArrayList<WeekMeets>();
	private WeekAdapter adapter;
	private CoreSharedPreferencesHelper sharedPreferencesHelper;
	private GestureDetector gestureDetector;
	//tonken 值
	private String token;
	/**
	 * Position in types of the week on screen; onFling keeps it between 0 and types.size()-1.
	 */
	private int index =0;//移动标记
	private List<WeekList>  types=new ArrayList<WeekList>();//week缓存
	//后台程序通知更新ui
	private Handler handler=new Handler(){
		public void handleMessage(Message msg){
			switch (msg.what) {
			case 0:
				if(meets.size()>0){
					// adapter is null only before the first non-empty load; after a fling it is
					// the empty adapter set there, which is refilled through setList.
					if(adapter==null){
						adapter=new WeekAdapter(WeekMainActivity.this,meets);
						listView.setAdapter(adapter);
					}else{
						adapter.setList(meets);
						adapter.notifyDataSetChanged();
					}
					kong.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
				}else{
					kong.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				}
				hideProgressDialog();
				break;

			case 1:
				if(types.size()>0){
					title.setText(types	.get(0).getTitle());
				}
				break;
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.week_list_view);
		setTitle(getIntent().getStringExtra("title"));
		gestureDetector = new GestureDetector(this);
		initView();
		sharedPreferencesHelper = new CoreSharedPreferencesHelper(this);
		init();
	}
	public void initView(){
		kong = (TextView) this.findViewById(R.id.kong);
		title = (TextView) this.findViewById(R.id.title);
		listView = (ListView) findViewById(R.id.glist);
		listView.setDividerHeight(0);
		listView.setOnItemClickListener(this);
	}

	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}
	/**
	 * 登录
	 * 
	 */
	private void init(){
		showProgressDialog(this);
		new Thread(new Runnable() {
			public void run() {
				// Login must finish first, because both fetches below need the token it returns;
				// the second element of getUser() is sent with the user id.
				token=WeekHttpUtil.login(WeekMainActivity.this,sharedPreferencesHelper.getUserInfo().getIdUser(),sharedPreferencesHelper.getUser()[1],"ANDROID");
				types=WeekHttpUtil.getMeetList(WeekMainActivity.this,token);
				// The title goes up as soon as the weeks are known, before the meetings arrive.
				handler.sendEmptyMessage(1);
				if(types.size()>0){
					meets=WeekHttpUtil.getweekMeets(WeekMainActivity.this,token,types.get(0).getWeekId());
				}
				handler.sendEmptyMessage(0);
			}
		}).start();
	}
	public void getDate(){
		// With no network nothing is fetched, and the list stays as onFling left it.
		if(!DeviceUtil.checkNet(this)){
		}else{
			showProgressDialog(this);
			// Snapshot of the requested week; if further flings change index before the response
			// comes back, the posted check drops this stale result.
			final int weekIndex=index;
			new Thread(new Runnable() {
				public void run() {
					final List<WeekMeets> result=WeekHttpUtil.getweekMeets(WeekMainActivity.this,token,types.get(weekIndex).getWeekId());
					handler.post(new Runnable() {
						public void run() {
							if(weekIndex==index){
								meets=result;
								handler.sendEmptyMessage(0);
							}
						}
					});
				}
			}).start();
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes meets, the same list the adapter shows.
		String meetId=meets.get(position).getMeetId();
		Intent intent = new Intent(WeekMainActivity.this, MeetDetailaActivity.class);
		intent.putExtra("token", token);
		intent.putExtra("meetId", meetId);
		intent.putExtra("tableName", meets.get(position).getTableName());
		startActivity(intent);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {
		// A leftward move of more than 120 pixels (for example from x 400 to 250, a difference of
		// 150) goes to the next week, and a rightward one to the previous week; shorter moves, and
		// flings past either end, do nothing.
		if(e1.getX()-e2.getX() > 120){
			if(index<types.size()-1){
				index += 1;
				title.setText(types.get(index).getTitle());
				// The list is emptied at once, so the previous week's meetings are not shown under
				// the new title while getDate loads.
				adapter = new WeekAdapter(WeekMainActivity.this, new ArrayList<WeekMeets>());
				listView.setAdapter(adapter);
				getDate();
			}
		}else if(e1.getX()-e2.getX() < -120){
			if(index>0){
				index -= 1;
				title.setText(types.get(index).getTitle());
				adapter = new WeekAdapter(WeekMainActivity.this, new ArrayList<WeekMeets>());
				listView.setAdapter(adapter);
				getDate();
			}
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		return false;
	}
	@Override
	public void onShowPress(MotionEvent e) {
		
	}
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
}
