/*
 * Opens the app whose id arrives in the "idApp" extra, first deciding whether it can open
 * directly, needs an automatic login, or must go through the login screen. Every branch ends at
 * the handler: message 1 opens the app through AppUtil.checkApp and closes this screen, and
 * message 2 starts LoginActivity for a result. With no network the screen simply closes. A
 * successful login result reloads the app record and opens it.
 */
package com.dk.mp.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.activity.user.LoginActivity;
import com.dk.mp.core.activity.user.UserManager;
import com.dk.mp.core.app.App;
import com.dk.mp.core.app.AppDBHelper;
import com.dk.mp.core.app.AppUtil;
import com.dk.mp.core.entity.Login;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.framework.R;

public class ShortCatActivity extends MyActivity{
	private App app;
	/**
	 * The handler is created on the main thread, so the background login thread can hand its
	 * outcome back for work on the UI.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				new AppUtil(ShortCatActivity.this).checkApp(app);
				finish();
				break;
			case 2:
				Intent intent = new Intent(ShortCatActivity.this,LoginActivity.class);
				intent.putExtra("from", "shortcat");
				startActivityForResult(intent, 1);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mp_splash);
		AppDBHelper db = new AppDBHelper(this);
		app = db.getAppById(getIntent().getStringExtra("idApp"));
		if(DeviceUtil.checkNet(this)){
			if(app!=null){
				// Guest apps open with no login.
				if("true".equals(app.getGuest())){
					handler.sendEmptyMessage(1);
				}else{				
					if(StringUtils.isNotEmpty(app.getPackageName()))
						handler.sendEmptyMessage(1);//系统应用或跳转到第三方应用
					else if(StringUtils.isNotEmpty(app.getUrl()))
						handler.sendEmptyMessage(1);//外链和本地应用
					else
						autoLogin();//需要登陆，自动登陆
				}
			}else{//不再登录页面,跳登录
				Intent intent = new Intent(this,LoginActivity.class);
				intent.putExtra("from", "shortcat");
				startActivityForResult(intent, 1);
			}
		}else{
			finish();
		}
	}
	/**
	 * 自动登录
	 */
	public void autoLogin(){
		if(DeviceUtil.checkNet(this)){
			new Thread(new Runnable() {
				@Override
				public void run() {
					Logger.info("autoLogin===================");
					Login result = UserManager.autoLogin(ShortCatActivity.this);
					
					// Any non-null error sends message 2, which falls back to the manual login
					// screen.
					if(result.getError()==null){
						handler.sendEmptyMessage(1); 
					}else{
						handler.sendEmptyMessage(2);
					}
				}
			}).start();
		}else{
			handler.sendEmptyMessage(2);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// -1 is RESULT_OK. The app is looked up again because it may have been null before the
		// login.
		if(resultCode==-1){
			AppDBHelper db = new AppDBHelper(this);
			app = db.getAppById(getIntent().getStringExtra("idApp"));
			handler.sendEmptyMessage(1);
		}else{
			finish();
		}
	}
}
