/*
 * Draws a chart of income against spending in a local HTML page shown in a WebView. onCreate loads
 * the page and registers this activity with its JavaScript as "android". draw shows a progress
 * dialog and fetches Stats on a worker thread for the card number passed as the "cardNo" extra.
 * The handler then calls the page's draws function with the JSON built by changeJson and hides the
 * dialog, including when no stats came back.
 */
package com.dk.mp.apps.schoolcard.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;

import com.dk.mp.apps.schoolcard.R;
import com.dk.mp.apps.schoolcard.entity.Stats;
import com.dk.mp.apps.schoolcard.manager.CardManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.TimeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 费用统计图表
 *
 */
@SuppressLint("HandlerLeak")
public class CardStatsActivity extends MyActivity{
	private Context context=this;
	Stats stats;
	
	/**图表**/
	WebView web;
	
	Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(stats!=null){
				// The JSON string is wrapped in single quotes inside the javascript: URL, so it
				// reaches draws as a string argument.
				web.loadUrl("javascript:draws('"+changeJson()+"','')");
			}
			hideProgressDialog();
		};
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.card_stats);
		
		setTitle(R.string.card_stats);
		
		web=(WebView)findViewById(R.id.web);
		// Exposes this activity to the page's JavaScript under the name "android".
		web.addJavascriptInterface(this, "android");
		web.setInitialScale(100);
		web.getSettings().setJavaScriptEnabled(true);
		web.loadUrl("file:///android_asset/www/stats/line_double.html");
		web.setVisibility(View.VISIBLE);
		web.requestFocus();
		
	}
	
	public void draw(){
		Logger.info("CardStatsActivity======draw");
		showProgressDialog(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				stats=CardManager.getstats(context, getIntent().getStringExtra("cardNo"));
				handler.sendEmptyMessage(1);
			}
		}).start();
	}
	
	/**
	 * 转换为图表所需的JSON
	 * @return String
	 */
	public String changeJson(){
		JSONObject j=new JSONObject();
		JSONArray d1=new JSONArray();
		JSONArray d2=new JSONArray();
		JSONArray labels=new JSONArray();
		
		// The axis maximum starts at 5000 and is raised for each month to the larger of income and
		// spending. While it is below 6000 it is rounded up to the next thousand, and space is a
		// tenth of it. Example: a month with 3200 and 1500 keeps 5000, which rounds to 6000 with
		// space 600; a value of 7350 stays 7350 with space 735. With no months the loop does not
		// run, so 5000 and 500 are sent.
		int scale=5000;
		int space=500;
		try {
			// The three lists are read by the same index, so income and spending need at least as
			// many entries as months.
			for(int i=0;i<stats.getMonths().size();i++){
				d1.put(""+stats.getIncome().get(i));
				d2.put(""+stats.getOutplay().get(i));
				labels.put(stats.getMonths().get(i));
				
				//设置绘图比例尺
				if(scale<stats.getIncome().get(i)){
					scale=stats.getIncome().get(i);
				}
				if(scale<stats.getOutplay().get(i)){
					scale=stats.getOutplay().get(i);
				}
				if(scale<1000){
					scale=1000;
				} else if(scale>=1000&&scale<2000){
					scale=2000;
				}else if(scale>=2000&&scale<3000){
					scale=3000;
				}else if(scale>=3000&&scale<4000){
					scale=4000;
				}else if(scale>=4000&&scale<5000){
					scale=5000;
				}else if(scale>=5000&&scale<6000){
					scale=6000;
				}
				
				space=scale/10;
				
			}
			j.put("d1", d1);
			j.put("d2", d2);
			j.put("labels", labels);
			j.put("title", TimeUtils.getNowyear()+"年收入支出统计");
			j.put("scale", scale);
			j.put("space", space);
			j.put("d1_label", "收入");
			j.put("d2_label", "支出");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return j.toString();
	}
	
}
