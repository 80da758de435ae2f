/*
 * Shows a statistics web page in a WebView and reloads it when a "change" broadcast arrives.
 * Tapping the header opens a PopwChildren popup. When started with the "main" extra, the top
 * button becomes a logout. The logout runs UserManager.loginOut on a worker thread, clears stored
 * user data on success, then messages the handler, which opens SchoolActivity or shows a failure
 * dialog. In that mode the Back key brings up an exit prompt instead of closing the screen.
 */
package com.dk.apps.personnum.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.mp.core.activity.dialog.AlertDialog;
import com.dk.mp.core.activity.dialog.MsgDialog;
import com.dk.mp.core.activity.user.UserManager;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.BroadcastUtil;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.framework.R;

public class PersonNumActivity extends Activity implements View.OnClickListener{

	private LinearLayout ly;
	private TextView title;
	private ImageView iv;
	private Button back;
	private Context context;
	private WebView vebView;
	/**
	 * Written by the logout worker thread and read by the handler on the main thread; the write
	 * happens before sendEmptyMessage, so the handler sees the result.
	 */
	private boolean loginoutOk=false;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.person_main);
		setTitle("论文数目统计");
		context=this;
		findView();
		
		// Paired with unregisterReceiver in onDestroy, so reloads only reach a live activity.
		BroadcastUtil.registerReceiver(this, receiver, "change");
		
		// The same extra is read again in dispatchKeyEvent, so button and Back-key behaviour
		// follow one flag.
		boolean main = getIntent().getBooleanExtra("main", false);
		if(main)
		{
			back.setBackgroundResource(R.drawable.toumings);
			back.setText("注销");
			back.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Without network the tap does nothing and shows no message.
					if (DeviceUtil.checkNet(PersonNumActivity.this)) {
						new Thread(new Runnable() {
							@Override
							public void run() {
								loginoutOk = UserManager.loginOut(PersonNumActivity.this);
								if(loginoutOk){
									// 注销成功后清除本地用户信息
									CoreSharedPreferencesHelper sp = new CoreSharedPreferencesHelper(PersonNumActivity.this);
									sp.cleanUser();
								}
								// Sent on both success and failure; handleMessage branches on
								// loginoutOk.
								handler.sendEmptyMessage(0);
							}
						}).start();
					}	
				}
			});
		}
		else
		{
			back.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}
	
	
	@SuppressLint("JavascriptInterface")
	private void findView() {
		ly=(LinearLayout) findViewById(R.id.lys);
		title=(TextView) findViewById(R.id.title);
		iv=(ImageView) findViewById(R.id.change);
		back=(Button) findViewById(R.id.backs);
		vebView = (WebView)findViewById(R.id.personwebview);
		WebSettings webSetting = vebView.getSettings();

		webSetting.setJavaScriptEnabled(true); // 设置WebView属性，运行执行js脚本
		webSetting.setBuiltInZoomControls(false); // 隐藏缩放控件
		webSetting.setLightTouchEnabled(true);
		webSetting.setSupportZoom(false); // 不支持缩放
		vebView.setHapticFeedbackEnabled(false); // 触摸时，webview不反馈
		// 向页面暴露 JS 接口（Android 4.2 及以上）
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			vebView.addJavascriptInterface(this, "android");
		}
		CoreSharedPreferencesHelper sp = new CoreSharedPreferencesHelper(context);

		// The first load always uses type=1 and appends the stored user id and password read from
		// preferences.
		vebView.loadUrl(getResources().getString(R.string.rootUrl)+"apps/rsxx/rstj?type=1&uid="+sp.getUserInfo().getIdUser()+"&pwd="+sp.getUserInfo().getPsw());
		
		
		
		ly.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Only the header layout is registered with this listener, so other views never reach this
		// branch.
		if(v==ly){
			iv.setImageResource(R.drawable.down);
			PopwChildren pop = new PopwChildren(context,title,iv);
			pop.show(v);
		}
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		
		if(getIntent().getBooleanExtra("main", false))
		{
			if(event.getKeyCode()==KeyEvent.KEYCODE_BACK)
			{
			     // Only the first ACTION_DOWN shows the exit prompt; repeats and ACTION_UP are
			     // still consumed by the return below, so Back never finishes this screen.
			     if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
			    	 AlertDialog alertDialog = new AlertDialog(this);
			    	 alertDialog.exitApp();
			     }
			     return true;
			}
			else
			{
				return super.dispatchKeyEvent(event);
			}
		}
		else
		{
			return super.dispatchKeyEvent(event);
		}
	}
	
	BroadcastReceiver receiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("change"))
			{
				int index=intent.getIntExtra("index", 0);
				// The index is zero-based: a missing extra defaults to 0 and loads type=1, and
				// index 2 loads type=3.
				vebView.loadUrl(getResources().getString(R.string.rootUrl)+"apps/rsxx/rstj?type="+(index+1));
			}
		}
	};
		
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (loginoutOk) {
				toHome();
			} else {
				MsgDialog.show(PersonNumActivity.this, "注销失败");
			}
			
		}
	};
	
	/**
	 * 跳转到 SchoolActivity 并关闭当前界面
	 */
	private void toHome() {
		// The refresh broadcast goes out before SchoolActivity starts and this screen finishes.
		BroadcastUtil.sendBroadcast(context, "action.refreshCount");
		Intent intent = new Intent();
		intent.setClassName(context, "com.dk.mp.splash.SchoolActivity");
		startActivity(intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
}
