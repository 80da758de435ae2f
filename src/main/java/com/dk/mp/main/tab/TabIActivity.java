/*
 * Hosts the four bottom tabs (home, apps, messages, settings) in a TabHost and switches them from
 * a RadioGroup. It also keeps an unread-message badge, which is read at creation and again
 * whenever an "action.refreshCount" broadcast arrives. The receiver is registered in onCreate and
 * unregistered in onDestroy. An "app" extra equal to "true" opens the settings tab first.
 */
package com.dk.mp.main.tab;

import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.dk.mp.core.util.BroadcastUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.framework.R;
import com.dk.mp.main.app.AppsTabActivity;
import com.dk.mp.main.home.TabMainActivity;
import com.dk.mp.main.message.MessageTabActivity;
import com.dk.mp.main.message.manager.MessageManager;
import com.dk.mp.main.setting.TabSettingActivity;
import com.dk.mp.splash.entity.Version;

/**
 * 底部栏.管理4个TAB 首页 应用 消息 设置.
 */
public class TabIActivity extends TabActivity {
	/**
	 * Static, so it keeps a reference to the badge view of the latest created instance.
	 */
	private static TextView message;
	private RadioGroup radioGroup;
	private TabHost tabHost;
	private Version versionT;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mp_tab);
		tabHost = getTabHost();
		message=(TextView) findViewById(R.id.message_count);
		radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
		// The tabs must be added before any setCurrentTabByTag call, including the one inside
		// init.
		init();
		/**
		 * 注册接受广播
		 */
		BroadcastUtil.registerReceiver(this, mRefreshBroadcastReceiver, "action.refreshCount");
		/**
		 * 判断消息数量
		 */
		int size = MessageManager.getCountOfNotRead(this);
		// With zero unread messages the badge is hidden; a positive count relies on the layout
		// leaving it visible.
		if(size > 0) {
			message.setText(size+"");
		}else {
			message.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 底部菜单初始值 homeTab
	 */
	private void init(){
		Intent home = new Intent(this, TabMainActivity.class);
		Intent apps = new Intent(this, AppsTabActivity.class);
		Intent appsMessage = new Intent(this, MessageTabActivity.class);
		Intent setting = new Intent(this, TabSettingActivity.class);
		tabHost.addTab(tabHost.newTabSpec("home").setIndicator("home").setContent(home));
		tabHost.addTab(tabHost.newTabSpec("apps").setIndicator("apps").setContent(apps));
		tabHost.addTab(tabHost.newTabSpec("message").setIndicator("message").setContent(appsMessage));
		tabHost.addTab(tabHost.newTabSpec("setting").setIndicator("setting").setContent(setting));
		radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
		radioGroup.setOnCheckedChangeListener(this.checkedChangeListener);
		String intentApp = getIntent().getStringExtra("app");
		if ("true".equals(intentApp)) {
			//跳转到设置
			tabHost.setCurrentTabByTag("setting");
			// Assumes the fourth child of the group is the settings button; checking it fires
			// checkedChangeListener, which selects the same tag again.
			RadioButton radioButton = (RadioButton)radioGroup.getChildAt(3);
			radioButton.setChecked(true);
		}
	}
	
	/**
	 * 切换
	 */
	private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Each radio id maps to a tag added in init; an id not listed here leaves the current
			// tab as it is.
			if (checkedId == R.id.home) {
				tabHost.setCurrentTabByTag("home");
			} else if (checkedId == R.id.apps) {
				tabHost.setCurrentTabByTag("apps");
			} else if (checkedId == R.id.message) {
				tabHost.setCurrentTabByTag("message");
			}else if (checkedId == R.id.setting) {
				tabHost.setCurrentTabByTag("setting");
			}
		}
	};
	
	private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
	      public void onReceive(Context context, Intent intent) {
	            String action = intent.getAction();
	            if(action.equals("action.refreshCount")){
	            	//刷新未读消息数
	        		int size = MessageManager.getCountOfNotRead(TabIActivity.this);
	        		if(size > 0) {
	        			// VISIBLE is set again because an earlier count of zero may have hidden
	        			// the badge.
	        			Logger.info(size+"    onResume");
	        			message.setText(size+"");
	        			message.setVisibility(View.VISIBLE);
	        		}else {
	        			message.setVisibility(View.GONE);
	        		}
	            }
	        }
	    };
	    @Override
	    protected void onDestroy() {
	    	super.onDestroy();
	    	// Pairs with the registration in onCreate, so the receiver does not outlive the
	    	// activity.
	    	unregisterReceiver(mRefreshBroadcastReceiver);
	    }
}
