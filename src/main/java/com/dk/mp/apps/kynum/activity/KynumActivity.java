/*
 * Shows research statistics in a WebView by loading a server page built from the rootUrl string
 * plus year, type and subtype query parameters. onCreate builds the screen, registers a receiver
 * for the "change" broadcast, and makes the back button either log out (when started with the
 * "main" extra) or simply close. Three paths reload the page: the "change" receiver sets the
 * statistics type, the year picker result sets the year, and four sub-category buttons pick a
 * subtype under type 6. The fields year and type hold the current selection that these reload
 * paths share.
 */
package com.dk.mp.apps.kynum.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.dk.mp.core.util.Logger;
import com.example.mp_researchnum.R;

import java.util.Calendar;

/*
 * 研究数目统计
 */
public class KynumActivity extends Activity implements View.OnClickListener{

	private TextView title;
	private Context context;
	private ImageView iv;
	private LinearLayout ly;
	private Button back;
	/**
	 * Written by the logout background thread and read by handler; the thread sets it before
	 * sending the message, so handler sees the final result.
	 */
	private boolean loginoutOk = false;
	private TextView kynumyear;
	private LinearLayout kynumchooseyear;//选择时间
	/**
	 * Filled in findView with the current year followed by the five years before it, so if the
	 * current year is Y the entries are Y, Y-1, … Y-5; the year picker returns an index into this
	 * array.
	 */
	private String[] years = new String[6];
	private TextView kynumshowtime;
	private WebView vebView;
	/**
	 * Currently selected year; starts as years[0] and changes only in onActivityResult, and the
	 * receiver and sub-button reloads put it into their URLs.
	 */
	private String year;
	
	/**
	 * 统计类型,取 change 广播中的 index+1
	 */
	private String type = "1"; 
	
	/**
	 * Row holding the four sub-category buttons; the receiver makes it visible only for index 5,
	 * which is type 6.
	 */
	private LinearLayout sublayout;
	
	private Button zzcg;
	private Button cghj;
	private Button jdcg;
	private Button zlcg;
	
	private View zzcgline;
	private View cghjline;
	private View jdcgline;
	private View zlcgline;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_kynum_activity);
		this.setTitle("论文数目统计");
		context = this;
		findView();
		BroadcastUtil.registerReceiver(this, receiver, "change");	
		// The "main" extra switches the screen into logout mode; dispatchKeyEvent checks the same
		// extra to decide how the back key behaves.
		if (getIntent().getBooleanExtra("main", false)) {
			back.setBackgroundResource(R.drawable.toumings);
			back.setText("注销");
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (DeviceUtil.checkNet(KynumActivity.this)) {
						// Logout runs off the UI thread; if checkNet returns false the click does
						// nothing at all.
						new Thread(new Runnable() {
							@Override
							public void run() {
								loginoutOk = UserManager.loginOut(KynumActivity.this);
								if (loginoutOk) {
									CoreSharedPreferencesHelper helper = new CoreSharedPreferencesHelper(KynumActivity.this);
									helper.cleanUser();// 清除登录信息
								}
								// Sent whether or not logout succeeded, so handler can either go
								// home or show the failure message.
								handler.sendEmptyMessage(0);
							}
						}).start();
					}

				}
			});
		} else {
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
		kynumchooseyear = (LinearLayout) findViewById(R.id.kynumchooseyear);
		kynumchooseyear.setOnClickListener(this);
		kynumshowtime = (TextView) findViewById(R.id.kynumshowtime);
		kynumyear = (TextView) findViewById(R.id.kynumyear);
		Calendar c = Calendar.getInstance();
		kynumyear.setText(String.valueOf(c.get(Calendar.YEAR)));
		// With current year Y, i runs 0 to 5, giving years[0] = Y and years[5] = Y-5.
		for(int i = 0; i < 6; i++){
			years[i] = String.valueOf(c.get(Calendar.YEAR) - i);
		}
		year =  years[0];
		ly = (LinearLayout) findViewById(R.id.lys);
		title = (TextView) findViewById(R.id.title);
		iv = (ImageView) findViewById(R.id.change);
		back = (Button) findViewById(R.id.backs);
		vebView = (WebView) findViewById(R.id.kynumwebview);
		// 获取webview设置对象
		WebSettings webSetting = vebView.getSettings();
		// 设置webview可以使用js代码
		webSetting.setJavaScriptEnabled(true);
		// 设置放大缩小功能
		webSetting.setBuiltInZoomControls(false);
		// 设置轻触模式
		webSetting.setLightTouchEnabled(true);
		// 设置放大缩小功能
		webSetting.setSupportZoom(false);
		// 设置触屏震动特效
		vebView.setHapticFeedbackEnabled(false);
		Logger.info("##############################"+getResources().getString(R.string.rootUrl)+"apps/ky/kytj?year="+years[0]+"&type=1&subtype=1");
		// The first load uses type=1 and subtype=1, which matches the default value of the type
		// field.
		vebView.loadUrl(getResources().getString(R.string.rootUrl)+"apps/ky/kytj?year="+years[0]+"&type=1&subtype=1");
		sublayout = (LinearLayout) findViewById(R.id.sublayout);
		zzcg = (Button) findViewById(R.id.zzcg);
		zzcg.setOnClickListener(this);
		
		cghj = (Button) findViewById(R.id.cghj);
		cghj.setOnClickListener(this);
		jdcg = (Button) findViewById(R.id.jdcg);
		jdcg.setOnClickListener(this);
		zlcg = (Button) findViewById(R.id.zlcg);
		zlcg.setOnClickListener(this);
		zzcgline = findViewById(R.id.zzcgline);
		cghjline = findViewById(R.id.cghjline);
		jdcgline = findViewById(R.id.jdcgline);
		zlcgline = findViewById(R.id.zlcgline);
		ly.setOnClickListener(this);
	}
	
	

	@Override
	public void onClick(View v) {
		// The title area opens the category popup and switches the arrow icon to the down image.
		if (v == ly) {
			iv.setImageResource(R.drawable.down);
			PopwChildren p = new PopwChildren(context,title,iv);
			p.show(v);
		} else if (v == zzcg) {
			zzcg.setTextColor(Color.RED);
			zzcgline.setBackgroundColor(Color.RED);
			cghj.setTextColor(Color.rgb(162, 162, 162));
			cghjline.setBackgroundColor(Color.TRANSPARENT);
			jdcg.setTextColor(Color.rgb(162, 162, 162));
			jdcgline.setBackgroundColor(Color.TRANSPARENT);
			zlcg.setTextColor(Color.rgb(162, 162, 162));
			zlcgline.setBackgroundColor(Color.TRANSPARENT);
			vebView.loadUrl(getResources().getString(R.string.rootUrl)+"apps/ky/kytj?year="+year+"&type=6&subtype=1");
		} else if (v == cghj) {
			zzcg.setTextColor(Color.rgb(162, 162, 162));
			zzcgline.setBackgroundColor(Color.TRANSPARENT);
			cghj.setTextColor(Color.RED);
			cghjline.setBackgroundColor(Color.RED);
			jdcg.setTextColor(Color.rgb(162, 162, 162));
			jdcgline.setBackgroundColor(Color.TRANSPARENT);
			zlcg.setTextColor(Color.rgb(162, 162, 162));
			zlcgline.setBackgroundColor(Color.TRANSPARENT);
			vebView.loadUrl(getResources().getString(R.string.rootUrl)+"apps/ky/kytj?year="+year+"&type=6&subtype=2");
		} else if (v == jdcg) {
			zzcg.setTextColor(Color.rgb(162, 162, 162));
			zzcgline.setBackgroundColor(Color.TRANSPARENT);
			cghj.setTextColor(Color.rgb(162, 162, 162));
			cghjline.setBackgroundColor(Color.TRANSPARENT);
			jdcg.setTextColor(Color.RED);
			jdcgline.setBackgroundColor(Color.RED);
			zlcg.setTextColor(Color.rgb(162, 162, 162));
			zlcgline.setBackgroundColor(Color.TRANSPARENT);
			vebView.loadUrl(getResources().getString(R.string.rootUrl)+"apps/ky/kytj?year="+year+"&type=6&subtype=3");
		} else if (v ==zlcg) {
			zzcg.setTextColor(Color.rgb(162, 162, 162));
			zzcgline.setBackgroundColor(Color.TRANSPARENT);
			cghj.setTextColor(Color.rgb(162, 162, 162));
			cghjline.setBackgroundColor(Color.TRANSPARENT);
			jdcg.setTextColor(Color.rgb(162, 162, 162));
			jdcgline.setBackgroundColor(Color.TRANSPARENT);
			zlcg.setTextColor(Color.RED);
			zlcgline.setBackgroundColor(Color.RED);
			vebView.loadUrl(getResources().getString(R.string.rootUrl)+"apps/ky/kytj?year="+year+"&type=6&subtype=4");
		} else if (v == kynumchooseyear) {
			// The picker gets the full years array, and onActivityResult reads the index it
			// returns under request code 0.
			Intent intent = new Intent(this,YearPickerActivity.class);
			intent.putExtra("years", years);
			startActivityForResult(intent, 0);
		}
		
		
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// In "main" mode every back-key event is consumed without calling super, but only the
		// first press (ACTION_DOWN with no repeat) opens the exit dialog; all other keys, and
		// every key outside "main" mode, take the default dispatch.
		boolean flag = true;
		if (getIntent().getBooleanExtra("main", false)) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
					AlertDialog alertDialog = new AlertDialog(this);
					alertDialog.exitApp();
				}
			} else {
				flag = super.dispatchKeyEvent(event);
			}
		} else {
			flag = super.dispatchKeyEvent(event);
		}
		return flag;
	}

	/**
	 * 返回首页
	 */
	private void toHome() {
		// Tells other parts of the app to refresh counts, opens the splash SchoolActivity by class
		// name, then closes this screen.
		BroadcastUtil.sendBroadcast(context, "action.refreshCount");
		Intent intent = new Intent();
		intent.setClassName(context, "com.dk.mp.splash.SchoolActivity");
		startActivity(intent);
		finish();
	}

	/**
	 * Created with the activity on the main thread, so handleMessage runs on the UI thread and can
	 * show dialogs or start activities.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (loginoutOk) {
				toHome();
			} else {
				MsgDialog.show(KynumActivity.this, "注销失败");
			}
		}
	};

	BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("change")) {

				// The default index is 0; type becomes index+1, so index 2 gives type "3", the
				// label 立项时间 and a load of type=3&subtype=1. An index outside 0 to 6 still changes
				// type but loads nothing.
				int index = intent.getIntExtra("index", 0);
				type = String.valueOf(index+1);
				if (index == 0) {
					sublayout.setVisibility(View.GONE);
					kynumshowtime.setText("发表时间");
					vebView.loadUrl(getResources().getString(R.string.rootUrl)+"apps/ky/kytj?year="+year+"&type="+(index+1)+"&subtype="+(1));
				} else if (index == 1) {
					sublayout.setVisibility(View.GONE);
					kynumshowtime.setText("发表时间");
					vebView.loadUrl(getResources().getString(R.string.rootUrl)+"apps/ky/kytj?year="+year+"&type="+(index+1)+"&subtype="+(1));
				} else if (index == 2) {
					sublayout.setVisibility(View.GONE);
					kynumshowtime.setText("立项时间");
					vebView.loadUrl(getResources().getString(R.string.rootUrl)+"apps/ky/kytj?year="+year+"&type="+(index+1)+"&subtype="+(1));
				} else if (index == 3) {
					sublayout.setVisibility(View.GONE);
					kynumshowtime.setText("立项时间");
					vebView.loadUrl(getResources().getString(R.string.rootUrl)+"apps/ky/kytj?year="+year+"&type="+(index+1)+"&subtype="+(1));
				} else if (index == 4) {
					sublayout.setVisibility(View.GONE);
					kynumshowtime.setText("立项时间");
					vebView.loadUrl(getResources().getString(R.string.rootUrl)+"apps/ky/kytj?year="+year+"&type="+(index+1)+"&subtype="+(1));
				} else if (index == 5) {// 显示子分类按钮
					sublayout.setVisibility(View.VISIBLE);
					kynumshowtime.setText("获奖时间");
					vebView.loadUrl(getResources().getString(R.string.rootUrl)+"apps/ky/kytj?year="+year+"&type="+(index+1)+"&subtype="+(1));
				} else if (index == 6) {
					sublayout.setVisibility(View.GONE);
					kynumshowtime.setText("获奖时间");
					vebView.loadUrl(getResources().getString(R.string.rootUrl)+"apps/ky/kytj?year="+year+"&type="+(index+1)+"&subtype="+(1));
				}  

			}

		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==0 && resultCode==RESULT_OK){
			// The picker's index selects the year, and the reload uses the current type with
			// subtype fixed at 1. For example, index 2 with type "6" loads years[2], type=6 and
			// subtype=1.
			int index = data.getIntExtra("index", 0);
			year = years[index];
			kynumyear.setText(years[index]);
			vebView.loadUrl(getResources().getString(R.string.rootUrl)+"apps/ky/kytj?year="+years[index]+"&type="+(type)+"&subtype="+(1));
		}
	}
	
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the receiver that onCreate registered, so "change" broadcasts no longer reach
		// the destroyed activity.
		unregisterReceiver(receiver);
	}
}
