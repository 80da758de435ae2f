/*
 * Lists the three categories of handled documents (incoming, outgoing and request reports) and
 * opens ListActivity for the one tapped, passing a title, a type code and the list endpoint.
 */
package com.dk.mp.apps.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.dk.mp.apps.oa.R;
import com.dk.mp.core.activity.MyActivity;

/**
 * 已办页面：收文 发文 请示报告
 * 
 */
public class YiBanActivity extends MyActivity implements View.OnClickListener{
	private LinearLayout mShouwen;
	private LinearLayout mFawen;
	private LinearLayout mBaogao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oa_yiban_activity);
		
		mShouwen = (LinearLayout)this.findViewById(R.id.id_shouwen);
		mFawen = (LinearLayout) this.findViewById(R.id.id_fawen);
		mBaogao = (LinearLayout) this.findViewById(R.id.id_baogao);

		mShouwen.setOnClickListener(YiBanActivity.this);
		mFawen.setOnClickListener(YiBanActivity.this);
		mBaogao.setOnClickListener(YiBanActivity.this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(YiBanActivity.this, ListActivity.class);
		// State "1" marks the list as handled and is the same for every category; only the three
		// registered views reach this method, so one branch always adds the category extras.
		intent.putExtra("state", "1");
		if(v.getId() == R.id.id_shouwen){
			intent.putExtra("title", "收文");
			intent.putExtra("type", "INCOMING");
			intent.putExtra("interface", "apps/oa/getYiBanShouWen");//收文
			
		} else if(v.getId() == R.id.id_fawen){
			intent.putExtra("title", "发文");
			intent.putExtra("type", "SENDFILE");
			intent.putExtra("interface", "apps/oa/getYiBanFaWen");//发文
			
		} else if(v.getId() == R.id.id_baogao){
			intent.putExtra("title", "请示报告");
			intent.putExtra("type", "REPORT");
			intent.putExtra("interface", "apps/oa/getYiBanQSBG");//已办请示报告
			
		} 
		
		startActivity(intent);
		startAnim(1);
	}
}
