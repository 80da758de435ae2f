/*
 * Lets the user choose a date range and a fee category, then opens CardTranActivity to list the
 * matching transactions. onCreate fills the date buttons, then a worker thread loads the
 * categories through CardManager.getType and posts message 1. The handler turns that message into
 * spinner entries on the UI thread. onClick opens a date wheel for either date button; for the
 * search button it validates the inputs and passes the category id and both dates as the extras
 * "type", "sTime" and "eTime".
 */
package com.dk.mp.apps.schoolcard.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.dk.mp.apps.schoolcard.R;
import com.dk.mp.apps.schoolcard.entity.CardCode;
import com.dk.mp.apps.schoolcard.manager.CardManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.TimeUtils;
import com.dk.mp.core.view.spinner.MpSpinner;
import com.dk.mp.core.view.wheel.WheelDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 费用查询
 *
 */
@SuppressLint("HandlerLeak")
public class CardQueryActivity extends MyActivity implements OnClickListener{
	private Context context=this;
	public static final int ID = 1300000;
	/**开始时间**/
	private Button start_time;
	/**结束时间**/
	private Button end_time;
	/**查询按钮**/
	private Button btn_search;
	
	/**费用分类**/
	MpSpinner mpSpinner;
	/**
	 * Filled by the loading thread before message 1 is sent. The spinner lists these entries in
	 * the same order, so a spinner position indexes this list directly.
	 */
	List<CardCode> cardTypes;
	/**
	 * 最后选择的日期：
	 * left;开始时间
	 * right;结束时间
	 * */
	String key="left";
	
	Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Names are copied in list order, so spinner position i is cardTypes.get(i) when
				// the search runs.
				ArrayList<String> dds=new ArrayList<String>();
				for (CardCode cardCode : cardTypes) {
					dds.add(cardCode.getName());
				}
				mpSpinner.setList(dds);
				ArrayAdapter<String> aAdapter1 = new ArrayAdapter<String>(
						context,android.R.layout.simple_spinner_item, dds);
				mpSpinner.setAdapter(aAdapter1);
				break;
			}
		}
	};
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_query);
		
		setTitle(R.string.card_costInfo);
		
		findView();
		showProgressDialog(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				cardTypes = CardManager.getType(context);
				handler.sendEmptyMessage(1);
				CardQueryActivity.this.hideProgressDialog();
			}
		}).start();
		
		
	}

	/**
	 * 初始化各个控件
	 */
	@SuppressLint("SimpleDateFormat")
	public void findView() {
		start_time=(Button)findViewById(R.id.start_time);
		end_time=(Button)findViewById(R.id.end_time);
		btn_search=(Button)findViewById(R.id.btn_query);
		mpSpinner=(MpSpinner)findViewById(R.id.mpSpinner);
		
		// The start button gets a date 30 days offset from today by TimeUtils.getDateByDay, and
		// the end button gets today. Both are kept as text that comparedDate reads at search time.
		start_time.setText(TimeUtils.getDateByDay(TimeUtils.getToday(), 30, false, new SimpleDateFormat("yyyy-MM-dd")));
		end_time.setText(TimeUtils.getToday());
		
		start_time.setOnClickListener(this);
		end_time.setOnClickListener(this);
		btn_search.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if(v==start_time){
			key="left";
			final WheelDate w = new WheelDate(context);
			// The wheel opens on the date already shown. Its confirm click writes the chosen
			// result back to the button and closes the wheel.
			w.show(start_time.getText().toString(), new OnClickListener() {

				@Override
				public void onClick(View v) {
						start_time.setText(w.getResult());
						w.cancel();
				}
			});
		} else if(v==end_time){
			final WheelDate w = new WheelDate(context);
			w.show(end_time.getText().toString(), new OnClickListener() {

				@Override
				public void onClick(View v) {
						end_time.setText(w.getResult());
						w.cancel();
				}
			});
			key="right";
		} else if(v==btn_search){


			// Checks run in order and only the first failure is shown: an empty start, an empty
			// end, a range comparedDate rejects, then no loaded categories or no selection.
			if("".equals(start_time.getText().toString().trim())){
				showMessage(R.string.card_starttime);
			} else if("".equals(end_time.getText().toString().trim())){
				showMessage(R.string.card_endtime);
			} else if(!TimeUtils.comparedDate(start_time.getText().toString(), end_time.getText().toString())){
				showMessage(R.string.card_timeerror);
			} else if(cardTypes.size()==0||mpSpinner.getSelectedItem()==null){
				showMessage("请选择分类");
			}else {
				Intent intent=new Intent();
				intent.setClass(context, CardTranActivity.class);
				// Sends the id of the selected category rather than its display name.
				intent.putExtra("type", cardTypes.get(mpSpinner.getSelectedItemPosition()).getId());
				intent.putExtra("sTime", start_time.getText().toString());
				intent.putExtra("eTime", end_time.getText().toString());
				startActivity(intent);
			}
			
			
		}
	}
	
	
	
}
