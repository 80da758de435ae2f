/*
 * Settings screen that shows the stored user's name and routes taps to profile, about, feedback,
 * update check, cache clearing and logout. The activity is the single click listener and compares
 * the tapped view with the six row fields. Logout runs on a worker thread that sets the shared
 * flag loginoutOk and then posts message 0; the main-thread Handler reads that flag to either go
 * to login or show a failure dialog. Message 1, posted from onCreate, fills in the user name.
 */
package com.dk.mp.apps.welcome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dk.mp.apps.leave.welcome.R;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.activity.dialog.MsgDialog;
import com.dk.mp.core.activity.user.LoginActivity;
import com.dk.mp.core.activity.user.UserInfoActivity;
import com.dk.mp.core.activity.user.UserManager;
import com.dk.mp.core.entity.User;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.BroadcastUtil;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.FileUtil;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * 用户设置
 * 
 */
public class SetActivity extends MyActivity implements OnClickListener {

	private LinearLayout user, about,up,back,clear,cancle;
	private String idUser = "";
	private ImageView heard;
	private Context mContext;
	private boolean loginoutOk = false;
	private CoreSharedPreferencesHelper sharedPrefsHelper;
	private User users;
	private TextView uname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_setting);
		setTitle("设置");
		// idUser is null when the caller passed no such extra; it is only forwarded to the profile
		// screen.
		idUser = getIntent().getStringExtra("idUser");
		mContext = this;
		finView();

		sharedPrefsHelper = new CoreSharedPreferencesHelper(this);
		users = sharedPrefsHelper.getUserInfo();
		// The Handler runs this after onCreate returns, so users is already loaded when the name
		// is set.
		handler.sendEmptyMessage(1);
	}

	private void finView() {
		user = (LinearLayout) findViewById(R.id.user);
		about = (LinearLayout) findViewById(R.id.about);
		up = (LinearLayout) findViewById(R.id.up);
		back=(LinearLayout) findViewById(R.id.backs);
		clear=(LinearLayout) findViewById(R.id.clear);
		cancle=(LinearLayout) findViewById(R.id.cancles);
		uname=(TextView) findViewById(R.id.uname);
		heard=(ImageView) findViewById(R.id.uphotos);

		user.setOnClickListener(this);
		about.setOnClickListener(this);
		up.setOnClickListener(this);
		back.setOnClickListener(this);
		clear.setOnClickListener(this);
		cancle.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view == user) {
			Intent intent = new Intent();
			intent.setClass(SetActivity.this, UserInfoActivity.class);
			intent.putExtra("idUser", idUser);
			startActivity(intent);
		} else if (view == up) {
			if(DeviceUtil.checkNet(this)){
				// Auto popup is turned off so the listener decides what to show: a dialog when an
				// update exists, a toast for none or for a timeout, and nothing for any other
				// status.
				UmengUpdateAgent.setUpdateAutoPopup(false);
				UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
					@Override
					public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
						switch (updateStatus) {
						case 0: // has update
							UmengUpdateAgent.showUpdateDialog(mContext, updateInfo);
							break;
						case 1: // has no update
							Toast.makeText(mContext, "没有更新", Toast.LENGTH_SHORT).show();
							break;
						case 3: // time out
							Toast.makeText(mContext, "超时", Toast.LENGTH_SHORT).show();
							break;
						}
					}
				});
				UmengUpdateAgent.update(this);
			}
		}else if (view == clear) {
			//清除缓存
			FileUtil.delete(0);
			// The message is shown right after the delete call, whatever that call did.
			showMessage("已经没有缓存了哦！");
		}else if (view == about) {
			startActivity(new Intent(SetActivity.this,AboutActivity.class));
		} else if (view == back) {
			startActivity(new Intent(SetActivity.this,FedBackActivity.class));
		} else if (view == cancle) {
			if(DeviceUtil.checkNet(this)){
				showProgressDialog(SetActivity.this);
				new Thread(new Runnable() {
					@Override
					public void run() {
						// The request to /logout is sent whatever loginOut returned, but the
						// stored user is cleared only when loginOut succeeded.
						loginoutOk = UserManager.loginOut(SetActivity.this);
						HttpClientUtil.httpGet(mContext, "/logout");
						if(loginoutOk){
							CoreSharedPreferencesHelper s = new CoreSharedPreferencesHelper(SetActivity.this);
							s.cleanUser();
						}
						// Message 0 is sent after both outcomes so the Handler hides the progress
						// dialog and then reads loginoutOk.
						handler.sendEmptyMessage(0);
					}
				}).start();
			}
		}
	}

	
	
	
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			hideProgressDialog();
			switch (msg.what) {
			case 0:
				if (loginoutOk) {
					 toHome();
				} else {
					MsgDialog.show(SetActivity.this, "注销失败");
				}
				break;
			case 1:
				// The name label is left unchanged when users is null.
				if(users!=null){
					uname.setText(StringUtils.checkEmpty(users.getNameUser()));
				}
				break;
			}
		};
	};
	/**
	 * Broadcasts action.refreshCount, opens the login screen with from set to main, and finishes
	 * this screen so back does not return to it.
	 */
	private void toHome() {
		BroadcastUtil.sendBroadcast(mContext, "action.refreshCount");
		Intent intent = new Intent();
		intent.putExtra("from", "main");
		intent.setClass(this, LoginActivity.class);
		startActivity(intent);
		finish();
	}
}
