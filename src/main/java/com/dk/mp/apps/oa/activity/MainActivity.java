/*
 * Tab screen with a to-do tab (ListActivity, state "0") and a done tab (YiBanActivity, state "1").
 * On create it logs in on a worker thread using the stored user id and the second element of
 * getUser. The result comes back to handler as message 1. An empty token shows a failure toast and
 * closes the screen. Otherwise the token is saved under "oa_token" and only then are the tabs
 * added, so the child screens can read it. The radio group switches tabs, "update_count"
 * broadcasts refresh the to-do count label, and the token is cleared when the screen is destroyed.
 */
package com.dk.mp.apps.oa.activity;

import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.dk.mp.apps.oa.R;
import com.dk.mp.apps.oa.http.HttpUtil;
import com.dk.mp.apps.oa.manager.OAManager;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;

public class MainActivity extends TabActivity {
	
	private TabHost tabHost;
	private RadioGroup radioGroup;
	private RadioButton daiban;
	private RadioButton yiban;
	private TextView title;
	private String token;
	private CoreSharedPreferencesHelper shareHelper;
	
	/**
	 * Message 0 carries a count string, message 1 means login finished and token is set, and
	 * message 2 starts the login again.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				String count = (String) msg.obj;
				updatedaiBanCount(count);
				break;
			case 1:
				if(TextUtils.isEmpty(token)){
					Toast.makeText(MainActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
					finish();
				}else {
					// The regex removes only CR-LF pairs; for example "abc\r\n" becomes "abc", but
					// a lone "\n" stays.
					token = token.replaceAll("\\r\\n", "");
					setToken(token);
					// Tabs are created only after setToken, because ListActivity reads "oa_token"
					// in its onCreate.
					init();
				}
				break;
			case 2:
				getToken();
				break;
			default:
				break;
			}
		};
	};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oa_tab);
		
		getToken();
		findView();
		
	}

	private void getToken() {
		if(shareHelper == null)
			shareHelper = new CoreSharedPreferencesHelper(this);
		new Thread(){
			public void run() {
				// token is written here off the UI thread and read in handler only after message 1
				// is posted.
				token = HttpUtil.login(MainActivity.this, shareHelper.getUserInfo().getIdUser(), shareHelper.getUser()[1], "ANDROID");
				handler.sendEmptyMessage(1);
			};
		}.start();
	}

	private void setToken(String token) {
		if(shareHelper == null)
			shareHelper = new CoreSharedPreferencesHelper(this);
		shareHelper.setValue("oa_token", token);
	}
	
	private void clearToken() {
		if(shareHelper == null)
			shareHelper = new CoreSharedPreferencesHelper(this);
		// Stores null under "oa_token"; called from onDestroy.
		shareHelper.setValue("oa_token", null);
	}

	
	

	//初始化
	private void findView() {
		tabHost = getTabHost();
		radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
		daiban = (RadioButton) findViewById(R.id.daiban);
		yiban = (RadioButton) findViewById(R.id.yiban);
		// Attached here and again in init after the tabs exist; both point to the same listener.
		radioGroup.setOnCheckedChangeListener(checkedChangeListener);
		title = (TextView) findViewById(R.id.title);
		title.setText("移动办公");
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
	
	private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("update_count")){
				String count = intent.getStringExtra("count");
				updatedaiBanCount(count);
			}
		}
	};
	
	private void init(){
		//代办
		Intent intent = new Intent(this, ListActivity.class).putExtra("tag", "readnot").putExtra("state", "0");
		intent.putExtra("interface", "apps/oa/getDaiBan");
		Intent intent2Read = new Intent(this, YiBanActivity.class).putExtra("tag", "readed").putExtra("state", "1");
		intent2Read.putExtra("interface", "apps/oa/getYiBan");
		// These tab tags must match the ones passed to setCurrentTabByTag in
		// checkedChangeListener.
		tabHost.addTab(tabHost.newTabSpec("daiban").setIndicator("daiban").setContent(intent));
		tabHost.addTab(tabHost.newTabSpec("yiban").setIndicator("yiban").setContent(intent2Read));
		radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
		radioGroup.setOnCheckedChangeListener(checkedChangeListener);
	}




	/**
	 * 获取待办的个数
	 */
	private void getDaiBanCount() {
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// The count is sent as a string so that this path and the broadcast path share
				// updatedaiBanCount.
				int count = OAManager.getIntence().getDBCount(MainActivity.this, token);
				
				Message msg = Message.obtain();
				msg.what = 0;
				msg.obj = String.valueOf(count);
				handler.sendMessage(msg);
			}
		}).start();
	}
	
	private void updatedaiBanCount(final String count) {
		// runOnUiThread runs the update at once when called on the UI thread, as from handler or
		// the receiver, and posts it otherwise.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// For example, count "3" shows the label 待办 followed by a red 【3】.
				daiban.setText(Html.fromHtml("待办<font color='red'>【"+ count  + "】</font>"));
			}
		});
	}

	@Override
	public void onResume() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("update_count");
		// The receiver is registered on each resume and unregistered in onDestroy.
		registerReceiver(mRefreshBroadcastReceiver, filter);
		super.onResume();
	}
	
	
	
	@Override
	public void onDestroy() {
		unregisterReceiver(mRefreshBroadcastReceiver);
		clearToken();
		super.onDestroy();
	}

	private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Each branch selects one tab and swaps the text colour and background of both
			// buttons; any other id leaves the tabs unchanged.
			if(checkedId == R.id.daiban){
				tabHost.setCurrentTabByTag("daiban");
				daiban.setTextColor(getResources().getColor(R.color.tab_selected));
				daiban.setBackgroundResource(R.drawable.slide_left_selected);
				yiban.setTextColor(getResources().getColor(R.color.tab_unselected));
				yiban.setBackgroundResource(R.drawable.slide_right_normal);
			}else if(checkedId == R.id.yiban){
				tabHost.setCurrentTabByTag("yiban");
				daiban.setTextColor(getResources().getColor(R.color.tab_unselected));
				daiban.setBackgroundResource(R.drawable.slide_left_normal);
				yiban.setTextColor(getResources().getColor(R.color.tab_selected));
				yiban.setBackgroundResource(R.drawable.slide_right_selected);
			}
		}
	};
}
