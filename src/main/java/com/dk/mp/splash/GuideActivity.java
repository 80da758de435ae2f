/*
 * Shows the first-run guide. With a network connection it checks for a new version on a worker
 * thread, then either hands off to UpGradeActivity or preloads the guest app list, slides and app
 * categories before revealing the start button. The worker reports back through handler with code
 * 0 (upgrade needed), 1 (data loaded) or 2 (server unreachable), so all view changes happen on the
 * main thread. Tapping start records the installed version code and moves on to the login screen.
 */
package com.dk.mp.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.activity.dialog.AlertDialog;
import com.dk.mp.core.activity.user.LoginActivity;
import com.dk.mp.core.app.AppCatManager;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.TimeUtils;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.framework.R;
import com.dk.mp.main.message.manager.MessageManager;
import com.dk.mp.splash.entity.Version;
import com.dk.mp.splash.manager.SplashManager;
import com.dk.mp.splash.widget.MyScrollLayout;
import com.dk.mp.sqlite.SharedPreferencesHelper;
import com.umeng.analytics.MobclickAgent;

public class GuideActivity extends MyActivity {

	private MyScrollLayout scrollLayout;
	private ProgressBar progressbar;
	private TextView tip;
	/**
	 * Written by the worker thread before it sends code 0, and read by the handler only in that
	 * case.
	 */
	private Version version;
	private Button startBtn;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mp_guide);
		
		MobclickAgent.setDebugMode(true);
		MobclickAgent.openActivityDurationTrack(false);
		
		initView();
		// Without a network the preload never starts; the user is sent to settings or the screen
		// closes.
		if (DeviceUtil.checkNet(this)) {
			runTask();
			MessageManager.welcome(this);
		} else {
			openNetWork();
		}
	}

	/**
	 * Either choice finishes the guide. The first listener also opens the system settings screen;
	 * the second only closes.
	 */
	public void openNetWork() {
		AlertDialog alertDialog = new AlertDialog(this);
		alertDialog.show(
				getResources().getString(R.string.tip),
				getResources().getString(R.string.guide_netsetting),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						startActivity(new Intent(Settings.ACTION_SETTINGS));
						GuideActivity.this.finish();
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						GuideActivity.this.finish();
					}
				});
	}

	public void runTask() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				SplashManager splashManager = new SplashManager();
				// A null version from the check is treated the same as no upgrade needed, so
				// loading still runs.
				if (HttpClientUtil.checkConnect(GuideActivity.this)) {
					version = splashManager.checkVersion(GuideActivity.this);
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

	/**
	 * Created on the main thread while the activity is constructed, so its messages are processed
	 * on the UI thread even though runTask's worker sends them.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Intent intent = new Intent();
				intent.putExtra("tips", version.getDescVersion());
				intent.putExtra("url", version.getUrlDownload());
				intent.putExtra("type", version.getTypeUpgrade());
				intent.putExtra("from", "1");
				intent.putExtra("versionNum", version.getNameVersion());
				intent.setClass(GuideActivity.this, UpGradeActivity.class);
				startActivity(intent);
				finish();
				break;
			case 1:
				startBtn.setVisibility(View.VISIBLE);
				progressbar.setVisibility(View.INVISIBLE);
				// The text is set and then hidden, so once loading finishes only the start button
				// is visible.
				tip.setText(R.string.guide_inited);
				tip.setVisibility(View.INVISIBLE);
				break;
			case 2:
				showServerError();
				break;
			default:
				break;
			}
		};
	};

	private View.OnClickListener onClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			SharedPreferencesHelper shp = new SharedPreferencesHelper(GuideActivity.this);
			// SplashActivity compares this stored value with the installed version code; once they
			// match, launches skip the guide until the next version change.
			shp.setVersion(DeviceUtil.getVersionCode(GuideActivity.this));
			Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
			intent.putExtra("from", "main");
			startActivity(intent);
			finish();
		}
	};

	/**
	 * Runs on the worker thread. The guest app list, the slides, init_time (today's date) and the
	 * category list are all fetched or stored before code 1 is sent, so the start button appears
	 * only after every one of them returns.
	 */
	private void loading(SplashManager splashManager) {
		SplashManager.getMyAppList(this, "guest");
		SplashManager.getSlideList(this);
		SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(GuideActivity.this);
		sharedPreferencesHelper.setValue("init_time", TimeUtils.getToday());
		AppCatManager.initAppCatList(this);
		handler.sendEmptyMessage(1);
	}

	private void initView() {
		scrollLayout = (MyScrollLayout) findViewById(R.id.ScrollLayout);
		scrollLayout.setmOrientation(0);
		progressbar = (ProgressBar) findViewById(R.id.xlistview_footer_progressbar);
		tip = (TextView) findViewById(R.id.tip);
		startBtn = (Button) findViewById(R.id.btn);
		startBtn.setOnClickListener(onClick);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;
		// Returning true consumes the back key, so leaving goes through the exit dialog instead of
		// the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog alertDialog = new AlertDialog(this);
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
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
