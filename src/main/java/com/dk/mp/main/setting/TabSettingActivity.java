/*
 * Runs the settings tab. findView binds every row to this activity's onClick, which opens
 * sub-screens or starts the lock, version-check, cache-cleaning or logout actions. The push
 * checkbox stores its state under "PREFS_OPEN" and sets JPush push hours. Cache cleaning and
 * logout run on worker threads and report back through handler with CLEANCACHE or LOGINOUT.
 * LOGINOUT leads to toHome, which broadcasts a count refresh and opens the login screen. The back
 * key shows an exit dialog instead of closing the tab.
 */
package com.dk.mp.main.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.activity.dialog.AlertDialog;
import com.dk.mp.core.activity.dialog.ListRadioDialog;
import com.dk.mp.core.activity.locus.LockActivity;
import com.dk.mp.core.activity.locus.LocusPassWordView;
import com.dk.mp.core.activity.user.LoginActivity;
import com.dk.mp.core.activity.user.UserInfoActivity;
import com.dk.mp.core.activity.user.UserManager;
import com.dk.mp.core.app.AppDBHelper;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.upgrade.VersionUtil;
import com.dk.mp.core.util.BroadcastUtil;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.FileUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.framework.R;
import com.dk.mp.splash.entity.Version;
import com.dk.mp.sqlite.SharedPreferencesHelper;
import com.easemob.chatuidemo.MpApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * 设置
 */
public class TabSettingActivity extends MyActivity implements View.OnClickListener{
	private TextView version_new;//版本
	private Version versionT;
	private CheckBox openpush;//推送开关
	private LinearLayout userInfo,appset,feedback,applock,version,cleanCache,about;//帐号管理,通用设置,帮助反馈,锁屏设置,检查版本,清空缓存,关于
	private LinearLayout apptj;
	private Button loginout;//注销
	
	private static final int LOGINOUT=1;
	private static final int CLEANCACHE=2;
	private boolean loginoutOk=false;
	/**
	 * Holds the push switch state under "PREFS_OPEN" as the string "true" or "false".
	 */
	private SharedPreferencesHelper helper;
	
	/**
	 * Captured at construction so the anonymous listeners, runnables and handler can reach the
	 * activity without qualifying this.
	 */
	private Context context = this;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mp_setting);
		// Must be created before findView, because findView reads "PREFS_OPEN" through it.
		helper = new SharedPreferencesHelper(this);
		findView();
		version_new.setText("当前版本:"+DeviceUtil.getVersionName(context));
	}
	
	/**设置，UI关联**/
	private void findView() {
		version_new = (TextView)findViewById(R.id.version_new);//当前版本
		openpush = (CheckBox)findViewById(R.id.openpush);//运行推送
		userInfo = (LinearLayout)findViewById(R.id.userInfo);//帐号管理
		appset = (LinearLayout)findViewById(R.id.appset);//通用设置
		apptj = (LinearLayout)findViewById(R.id.apptj);
		feedback = (LinearLayout)findViewById(R.id.feedback);//帮助反馈
		applock = (LinearLayout)findViewById(R.id.applock);//程序锁
		cleanCache = (LinearLayout)findViewById(R.id.cleanCache);//清空缓存
		version = (LinearLayout)findViewById(R.id.version);//检查版本
		about = (LinearLayout)findViewById(R.id.about);//关于
		loginout = (Button)findViewById(R.id.loginout);//注销
		applock.setOnClickListener(this);
		apptj.setOnClickListener(this);
		userInfo.setOnClickListener(this);
		appset.setOnClickListener(this);
		feedback.setOnClickListener(this);
		version.setOnClickListener(this);
		cleanCache.setOnClickListener(this);
		about.setOnClickListener(this);
		loginout.setOnClickListener(this);
		// A null value means the switch was never saved, so the checkbox keeps its layout default;
		// Boolean.valueOf gives true only for "true", ignoring case.
		String check=helper.getValue("PREFS_OPEN");
		if(check!=null){
			openpush.setChecked(Boolean.valueOf(check));
		}
		
		openpush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			//isChecked为当前状态
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Without a network the change is undone and nothing is stored or sent to JPush.
				if(DeviceUtil.checkNet(context)){
					Set<Integer> days= new HashSet<Integer>();
					if(isChecked){
						showMessage(R.string.setting_push_open);
						// Days 0 to 6 cover the whole week, and hours 0 to 23 allow pushes at any
						// hour.
						for (int i = 0; i < 7; i++) {
							days.add(i);
						}
						JPushInterface.setPushTime(context, days, 0, 23);
					}else{
						showMessage(R.string.setting_push_close);
						// An empty day set with hours 0 to 0 leaves no time window for pushes.
						JPushInterface.setPushTime(context, days, 0, 0);
					}
					// Saved as text, for example "false", so that findView can read it back with
					// Boolean.valueOf.
					helper.setValue("PREFS_OPEN", isChecked+"");
				}else{
					// The listener is detached so that reverting the check does not call this
					// method again; this is the anonymous listener itself and is reattached.
					openpush.setOnCheckedChangeListener(null);
					openpush.setChecked(!isChecked);
					openpush.setOnCheckedChangeListener(this);
				}
			}
		});
	}
	
	
	
	
	/**返回按钮触发功能**/
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key so the tab is not finished; the exit decision is left to the
		// dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog alertDialog = new AlertDialog(this);
			alertDialog.exitApp();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**检查版本更新**/
	public void checkVersion() {
		// Does nothing when offline, with no message to the user.
		if (DeviceUtil.checkNet(this)) {
			VersionUtil.checkVersion(this,true);
		}
	}
	
	/** 跳转到登录界面 **/
	private void toHome() {
		//通知刷新消息数
		BroadcastUtil.sendBroadcast(context, "action.refreshCount");
		Intent intent = new Intent();
		// The "from" extra marks the login screen as opened from the main screens; finishing
		// afterwards removes settings from the back stack.
		intent.putExtra("from","main");
		intent.setClass(this, LoginActivity.class);
		startActivity(intent);
		this.finish();
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.userInfo){//用户管理
			// A stored "user" value is taken as the sign of a logged-in user; without it only a
			// message is shown.
			CoreSharedPreferencesHelper preferencesHelper = new CoreSharedPreferencesHelper(context);
			String name = preferencesHelper.getValue("user");
			if (name != null) {
				startActivity(new Intent(this,UserInfoActivity.class));
			}else{
				showMessage("请您先登录");
			}
		}else if(v.getId()==R.id.apptj){
			startActivity(new Intent(this,SettingApkActivity.class));
		}else if(v.getId()==R.id.appset){//系统设置
			startActivity(new Intent(this,SettingAppSetActivity.class));
		}else if(v.getId()==R.id.feedback){//意见反馈
			startActivity(new Intent(this,SettingFeedBackActivity.class));
		}else if(v.getId()==R.id.applock){//应用加锁
			//无密码则设置密码，否则先验证密码
			if (LocusPassWordView.isPasswordEmpty(context)) {
				Intent intent = new Intent(this, LockActivity.class);
				intent.putExtra("action", "set");
				startActivity(intent);
			}else{
				Intent intent = new Intent(this, LockActivity.class);
				intent.putExtra("action", "vertify");
				startActivity(intent);
			}
		}else if(v.getId()==R.id.version){//版本检查
			if (DeviceUtil.checkNet(this)) {
				checkVersion();
			}
		}else if(v.getId()==R.id.cleanCache){//清理缓存
			// The selected list position is passed straight to delete, so the entries of
			// R.array.cleancache must follow the order of the cases there.
			final ListRadioDialog mp = new ListRadioDialog(context);
			mp.show(getResources().getStringArray(R.array.cleancache), 
					new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent,
						View view, final int position, long id) {
					new Thread(new Runnable() {
						public void run() {
							delete(position);
							mp.cancel();
							// The toast must come from the main thread, so the worker thread only
							// posts CLEANCACHE to handler.
							handler.sendEmptyMessage(CLEANCACHE);
						}
					}).start();
				}
			});
		}else if(v.getId()==R.id.about){//关于
			startActivity(new Intent(this,SettingAboutActivity.class));
		}else if(v.getId()==R.id.loginout){//注销
			// Logout only starts with a network; offline the tap does nothing.
			if(DeviceUtil.checkNet(this)){
				 showProgressDialog(this);
				 new Thread(new Runnable() {
					 @Override
					 public void run() {
						 // Server and chat sessions are ended first, then the local user, nickname
						 // and app database are cleared, and only then is LOGINOUT posted, so the
						 // login screen opens after all clean-up is done.
						 loginoutOk = UserManager.loginOut(TabSettingActivity.this);
						 // 清理会话,退出环信
						 MpApplication.getInstance().logout(null);
						 //通知服务端注销
						 HttpClientUtil.getJsonByGet(context, "oa/logout");
						 //清空用户信息
						 CoreSharedPreferencesHelper helper = new CoreSharedPreferencesHelper(TabSettingActivity.this);
						 helper.cleanUser();
						 helper.setValue("nick", null);
						 //清除APP
						 AppDBHelper appDBHelper = new AppDBHelper(context);
						 appDBHelper.reset();
						 handler.sendEmptyMessage(LOGINOUT);
					 }
				 }).start();
			}
		}
	}
	
	/**
	 * 处理注销与缓存清理结果
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
				case LOGINOUT:
					hideProgressDialog();
					toHome();
					break;
				case CLEANCACHE:
					showMessage("缓存清理完毕");
					break;
			}
		}
	};
	
	/**
	 * 清除缓存
	 * @param switchDay
	 */
	public void delete(int switchDay){
		// Maps a list position to a number of days for FileUtil.delete: position 2 gives 30,
		// position 4 gives 0, and an unknown position keeps the default of 1.
		int day = 1;
		switch (switchDay) {
		case 0:
			//一天
			day = 1;
			break;
		case 1:
			//一周
			day = 7;
			break;
		case 2:
			//一个月
			day = 30;
			break;
		case 3:
			//一年
			day = 365;
			break;
		case 4:
			//全部
			day = 0;
			break;
		default:
			break;
		}		
		FileUtil.delete(day);
	}
}
