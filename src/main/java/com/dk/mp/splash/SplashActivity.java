/*
 * Acts as the launch screen. If the stored version code differs from the installed one, it defers
 * to GuideActivity. Otherwise, with network access, a worker thread waits about two seconds,
 * checks for an upgrade and tries an automatic login. Results reach the main thread through
 * handler codes 0 (upgrade), 1 (logged in and data loaded, go to TabIActivity) and 2 (server
 * unreachable); a failed login starts LoginActivity directly from the worker.
 */
package com.dk.mp.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.activity.dialog.AlertDialog;
import com.dk.mp.core.activity.user.LoginActivity;
import com.dk.mp.core.app.AppCatManager;
import com.dk.mp.core.entity.Login;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.framework.R;
import com.dk.mp.main.tab.TabIActivity;
import com.dk.mp.splash.entity.Version;
import com.dk.mp.splash.manager.SplashManager;
import com.dk.mp.sqlite.SharedPreferencesHelper;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends MyActivity {

	private ProgressBar progressbar;
	private TextView tip;
	/**
	 * Assigned during construction, so it always refers to this activity; it is used as the
	 * context inside the handler and callbacks.
	 */
	private Context context = this;
	private Version version;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 首次运行或升级后先看引导页
		if (new SharedPreferencesHelper(this).getVersion() != DeviceUtil.getVersionCode(this)) {
			// Finishing here keeps the splash off the back stack, and returning before
			// setContentView means no views are looked up for this short-lived instance.
			startActivity(new Intent(this, GuideActivity.class));
			finish();
			return;
		}
		setContentView(R.layout.mp_splash);
		progressbar = (ProgressBar) findViewById(R.id.xlistview_footer_progressbar);
		tip = (TextView) findViewById(R.id.tip);
		
		MobclickAgent.setDebugMode(true);
		MobclickAgent.openActivityDurationTrack(false);
		
		if (DeviceUtil.checkNet(this)) {
			init();
		} else {
			showServerError();
			finish();
		}
	}

	public void init() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				SplashManager splashManager = new SplashManager();
				if (HttpClientUtil.checkConnect(SplashActivity.this)) {
					try {
						// Keeps the splash visible for at least two seconds before the version
						// check. An interrupt only cuts the wait short.
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					version = splashManager.checkVersion(SplashActivity.this);
					// As in GuideActivity, a null version means there is no upgrade step and
					// loading continues.
					if (version != null) {
						if (version.needUpgrade()) {
							handler.sendEmptyMessage(0);
						} else {
							loading(splashManager);
						}
					} else {
						loading(splashManager);
					}
				} else {
					handler.sendEmptyMessage(2);
				}
			}

		}).start();
	}

	private void loading(SplashManager splashManager) {
		// A non-null error on the returned Login means automatic login failed; the user is sent to
		// the login screen and no app data is fetched.
		Login l = SplashManager.autoLogin(this);
		if (l.getError() != null) {
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("from", "main");
			startActivity(intent);
			finish();
		} else {
			CoreSharedPreferencesHelper cshp = new CoreSharedPreferencesHelper(context);
			AppCatManager.initAppCatList(this);
			// Loads the app list for the user id held by CoreSharedPreferencesHelper, whereas the
			// guide loads the "guest" list.
			SplashManager.getMyAppList(context, cshp.getUserInfo().getIdUser());
			SplashManager.getSlideList(context);
			handler.sendEmptyMessage(1);
		}
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			// One Intent is built up front; only cases 0 and 1 start it, each with a different
			// target class.
			Intent intent = new Intent();
			switch (msg.what) {
			case 0:
				intent.putExtra("tips", version.getDescVersion());
				intent.putExtra("url", version.getUrlDownload());
				intent.putExtra("type", version.getTypeUpgrade());
				intent.putExtra("from", "1");
				intent.putExtra("versionNum", version.getNameVersion());
				intent.setClass(context, UpGradeActivity.class);
				startActivity(intent);
				finish();
				break;
			case 1:
				tip.setText(R.string.splash_complete);
				progressbar.setVisibility(View.INVISIBLE);
				intent.setClass(context, TabIActivity.class);
				startActivity(intent);
				finish();
				break;
			case 2:
				showServerError();
				finish();
				break;
			default:
				break;
			}
		};
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;
		// Consumes the back key and shows the exit dialog, as the guide does.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog alertDialog = new AlertDialog(context);
			alertDialog.exitApp();
			b = true;
		} else {
			b = super.onKeyDown(keyCode, event);
		}
		return b;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(context);
	}

	@Override
	public void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
