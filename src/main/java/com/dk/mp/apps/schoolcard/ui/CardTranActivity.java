/*
 * Lists card transactions in one of two modes chosen by the launching intent. Month mode applies
 * when the "month" extra is non-empty; otherwise range mode uses the "sTime", "eTime" and "type"
 * extras sent by CardQueryActivity. Each load runs CardManager on a worker thread, stores the
 * result in cInfos and posts message 1. Its handler sets a new TransAdapter on the list and hides
 * the progress dialog. In month mode, horizontal flings on the list step to the next or previous
 * month, and the right-hand button opens CardQueryActivity for a range search.
 */
package com.dk.mp.apps.schoolcard.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.schoolcard.R;
import com.dk.mp.apps.schoolcard.adapter.TransAdapter;
import com.dk.mp.apps.schoolcard.entity.CardTransInfo;
import com.dk.mp.apps.schoolcard.manager.CardManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 消费记录
 *
 */
@SuppressLint({"HandlerLeak", "SimpleDateFormat"})
public class CardTranActivity extends MyActivity implements OnGestureListener{
	public static int flag = 0;
	private Context context=this;
	/**
	 * 滑动方向：
	 * left;切换到上一月
	 * right;切换到下一月
	 * */
	private String slide="left";
	
	ListView listView;
	/**按时间查询**/
	private String type;
	private String sTime;
	private String eTime;
	
	/**按月查询**/
	private String month;
	SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
	
	private GestureDetector detector;
	
	private TextView txt_time;
	
	
	private List<CardTransInfo> cInfos;
	
	// Hides the progress dialog for any message, while only message 1 replaces the list adapter.
	Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				listView.setAdapter(new TransAdapter(context, cInfos));
				break;
			}
			hideProgressDialog();
		};
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_trans);
		setTitle(R.string.card_costInfo);
		
		
		findView();
		
		// The query button is shown only in month mode.
		if(StringUtils.isNotEmpty(month)){
			setRightButton(R.drawable.icon_query);
			
		}
		setValues();
		
		showProgressDialog(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				//按月查询
				if(StringUtils.isNotEmpty(month)){
					cInfos=CardManager.queryByMonth(context, month);
				} else {
					//时间段查询
					cInfos= CardManager.queryTrans(context, sTime, eTime, type);
				}
				// An empty first result is replaced by one row carrying the "没有查询到消费记录" text, so
				// the list shows a message instead of nothing.
				if(cInfos.size()==0){
						CardTransInfo c=new CardTransInfo();
						c.setAmount(" ");
						c.setTime("");
						c.setType("没有查询到消费记录");
						cInfos.add(c);
				}
				handler.sendEmptyMessage(1);
			}
		}).start();
		
		
	}
	
	/**
	 * 初始化控件
	 */
	public void findView() {
		sTime=getIntent().getStringExtra("sTime");
		eTime=getIntent().getStringExtra("eTime");
		type=getIntent().getStringExtra("type");
		month=getIntent().getStringExtra("month");
		
		txt_time=(TextView)findViewById(R.id.txt_time);
		// right is a field inherited from MyActivity, set here to this layout's button.
		right=(ImageButton)findViewById(R.id.right);
		
		detector=new GestureDetector(this);
		listView=(ListView)findViewById(R.id.listView);
		listView.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false after feeding the detector leaves the event to the ListView, so
				// normal scrolling keeps working while flings are still detected.
				detector.onTouchEvent(event);
				return false;
			}
		});
		
		
		right.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setClass(context, CardQueryActivity.class);
				startActivity(intent);
			}
		});
	}
	
	public void setValues(){
		if(StringUtils.isNotEmpty(month)){
			txt_time.setText(month);
			// In month mode the label slides in from the side matching the last fling; the range
			// label always uses push_down_in.
			if("left".equals(slide)){
				txt_time.setAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
			} else if("right".equals(slide)){
				txt_time.setAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
			} else {
				txt_time.setAnimation(AnimationUtils.loadAnimation(this, R.anim.push_down_in));
			}
		} else {
			txt_time.setText(sTime+"~"+eTime);
			txt_time.setAnimation(AnimationUtils.loadAnimation(this, R.anim.push_down_in));
		}
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		if(StringUtils.isNotEmpty(month)){
			System.out.println("滑动");
			
			// A fling moving left by more than 120 pixels, for example from x=400 to x=250, moves
			// to the next month, but only when TimeUtils.compareMonth accepts the month against
			// the current one. A move right by more than 120 pixels goes back a month with no such
			// limit. These reloads skip the empty-result placeholder, so an empty month shows an
			// empty list.
			if (e1.getX() - e2.getX() > 120&&TimeUtils.compareMonth(month, TimeUtils.getNowMonth())) {
				month=TimeUtils.getMonthNext(month);
				slide="right";
				setValues();
				showProgressDialog(this);
				new Thread(new Runnable() {
					@Override
					public void run() {
						cInfos=CardManager.queryByMonth(context, month);
						handler.sendEmptyMessage(1);
					}
				}).start();
				
			} else if (e1.getX() - e2.getX() < -120) {
				month=TimeUtils.getMonthBefore(month);
				slide="left";
				setValues();
				showProgressDialog(this);
				new Thread(new Runnable() {
					@Override
					public void run() {
						cInfos=CardManager.queryByMonth(context, month);
						handler.sendEmptyMessage(1);
					}
				}).start();
				
			}
		}
		
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
		
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// onScroll reports the event as consumed; the other callbacks besides onFling do nothing.
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches that reach the activity outside the list also go to the gesture detector.
		return detector.onTouchEvent(event);
	}
	
	/**
	 * 构造表格模型
	 * @return List<List<String>>
	 */
	public static List<List<String>> makeTableValue(List<CardTransInfo> list) {
		// Each transaction becomes a row of time, type and amount with "元" appended, in list
		// order. An empty list gives an empty table.
		List<List<String>> table = new ArrayList<List<String>>();
		for (int i = 0; i < list.size(); i++) {
			List<String> tds = new ArrayList<String>();
			tds.add(list.get(i).getTime());
			tds.add(list.get(i).getType());
			tds.add(list.get(i).getAmount()+"元");
			table.add(tds);
		}
		return table;
	}
}
