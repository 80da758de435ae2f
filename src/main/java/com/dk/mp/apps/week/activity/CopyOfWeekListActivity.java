/*
 * Shows one week's meetings in a list, and horizontal flings step between weeks. init logs in on a
 * worker thread, fetches the week list and the first week's meetings, then messages the handler.
 * The handler builds or refreshes the adapter on the UI thread. getDate fetches the week at index
 * and posts the result back, applying it only if index has not moved since. Tapping a row opens
 * MeetDetailaActivity with the token, meet id and table name.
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

import com.dk.mp.apps.week.adapter.WeekAdapter;
import com.dk.mp.apps.week.entity.WeekList;
import com.dk.mp.apps.week.entity.WeekMeets;
import com.dk.mp.apps.week.http.WeekHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.ProgressDialogUtil;
import com.dk.mp.framework.R;

import java.util.List;

public class CopyOfWeekListActivity extends MyActivity implements AdapterView.OnItemClickListener,GestureDetector.OnGestureListener {
	private String token;
	
	private List<WeekMeets> meets;
	
	private WeekAdapter adapter;
	private ListView listView;

	private CoreSharedPreferencesHelper sharedPreferencesHelper;
	
	private GestureDetector gestureDetector;
	private List<WeekList> types;
	/**
	 * Position in types of the week being shown; 0 is the first week, which init loads.
	 */
	private int index=0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.week_list_view);
		// The activity is passed as the listener, so flings reach onFling; onTouchEvent feeds the
		// detector its events.
		gestureDetector = new GestureDetector(this);  
		initView();
		sharedPreferencesHelper = new CoreSharedPreferencesHelper(this);
		// getDate reads token and types.get(index); only init() assigns them, so init() loads
		// them along with the first week.
		init();
	}
	
	public void initView(){
		listView=(ListView) findViewById(R.id.glist);
		listView.setDividerHeight(0);
		listView.setOnItemClickListener(this);
	}
	private void init(){
		ProgressDialogUtil.getIntence(this).onLoading("");
		new Thread(new Runnable(){
			@Override
			public void run() {
				token=WeekHttpUtil.login(CopyOfWeekListActivity.this,
						sharedPreferencesHelper.getUserInfo().getIdUser(),
						sharedPreferencesHelper.getUser()[1],"ANDROID");
				types=WeekHttpUtil.getMeetList(CopyOfWeekListActivity.this,token);
				// With an empty week list no meetings are fetched and meets keeps its old value,
				// but the handler is still messaged.
				if(types.size()>0)
				meets=WeekHttpUtil.getweekMeets(CopyOfWeekListActivity.this,token,types.get(0).getWeekId());
				handler.sendEmptyMessage(1);
			}
		}).start();
	}
	public void getDate(){
		if(DeviceUtil.checkNet(this)){
			showProgressDialog(this);
			// Captures the index at request time so the reply can be matched against the current
			// index later.
			final int weekIndex=index;
			new Thread(new Runnable(){
				@Override
				public void run() {
						final List<WeekMeets> result=WeekHttpUtil.getweekMeets(CopyOfWeekListActivity.this,token,types.get(weekIndex).getWeekId());
					handler.post(new Runnable() {
						public void run() {
							// Example: swipe to week 1, then to week 2; if week 1's reply arrives
							// after index became 2, it is dropped and only week 2's list is shown.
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
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// The first message creates the adapter; later ones swap its list and refresh the same
			// view.
			if(adapter==null){
				adapter=new WeekAdapter(CopyOfWeekListActivity.this,meets);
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
		String meetId=meets.get(position).getMeetId();
		Intent intent=new Intent(this, MeetDetailaActivity.class);
		intent.putExtra("token", token);
		intent.putExtra("meetId", meetId);
		intent.putExtra("tableName", meets.get(position).getTableName());
		startActivity(intent);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event)   

	{  
		// Touches that reach the activity go to the detector, which calls onFling on a swipe.
		return gestureDetector.onTouchEvent(event);   
	}

	@Override
	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		// Start x more than 120 px right of end x advances one week. index stays within types:
		// with 3 weeks, a swipe at index 2 leaves it at 2 and loads nothing.
		if (arg0.getX() - arg1.getX() > 120) { 
			if(index<types.size()-1){
				index++;
				getDate();
			}

		}
		else if (arg0.getX() - arg1.getX() < -120) { 
			// Rightward swipe goes back one week; at 0 nothing loads.
			if(index>0){
				index--;
				getDate();
			}
			
		}
		
		
			// Returns false whether or not the week changed, so the fling is reported as not
			// consumed.
			return false;
	}
	@Override
	public void onLongPress(MotionEvent arg0) {
		
	}
	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		return false;
	}
	@Override
	public void onShowPress(MotionEvent arg0) {
		
	}
	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}

}
