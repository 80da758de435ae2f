/*
 * Hosts five statistics screens as tabs and switches between them when a "change" broadcast
 * carries an index from 0 to 4. Tapping the title row opens a PopwChildren popup. Tapping the
 * right-hand area opens LeaveSearchActivity with the current title. When the intent carries the
 * boolean extra "main", the back button becomes a logout button and the hardware back key offers
 * to exit the app; otherwise the back button just closes the screen. Logout runs on a worker
 * thread, which sets loginoutOk and then messages handler; handler reads that flag to decide
 * between going home and showing a failure dialog.
 */
package com.dk.mp.apps.statics.activity;

import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.dk.mp.core.activity.dialog.AlertDialog;
import com.dk.mp.core.activity.dialog.MsgDialog;
import com.dk.mp.core.activity.user.UserManager;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.BroadcastUtil;
import com.dk.mp.core.util.DeviceUtil;
import com.example.mp_leaveschstas.R;

@SuppressWarnings("deprecation")
public class LeaveStaticActivity extends TabActivity implements OnClickListener{

	private LinearLayout ly;
	private RelativeLayout right;
	private TabHost tabHost;
	private Context context;
	private TextView title;
	private ImageView iv;
	private Button back;
	/**
	 * Written by the logout thread before it sends its message and read by handler afterwards;
	 * while it is false, handler shows the failure dialog.
	 */
	private boolean loginoutOk=false;
	
	/**
	 * Created with the no-argument constructor while the activity is built, so it runs on the UI
	 * thread. The message content is ignored because the result travels in loginoutOk.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (loginoutOk) {
				toHome();
			} else {
				MsgDialog.show(LeaveStaticActivity.this, "注销失败");
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_leave_status_tab);
        
		setTitle(R.string.leavestatic);
		context=this;
		// Fetched after setContentView, so it is the tab host of the app_leave_status_tab layout;
		// init adds the tabs to it.
		tabHost=this.getTabHost();
        findView();
        init();
        
		// Paired with unregisterReceiver in onDestroy. Senders must use this exact action string,
		// and the receiver checks it again.
		BroadcastUtil.registerReceiver(this, receiver, "change");

        // 判断是从应用中心跳转的，还是从主页跳转的
		if(getIntent().getBooleanExtra("main", false)) {
			// Only in main mode is the button restyled and relabelled as logout ("注销").
			back.setBackgroundResource(R.drawable.toumings);
			back.setText("注销");
			back.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Without a network connection the tap does nothing: no thread starts and no
					// message is sent.
					if (DeviceUtil.checkNet(LeaveStaticActivity.this)) {
						// 创建新线程进行注销
						new Thread(new Runnable() {
							@Override
							public void run() {
								loginoutOk = UserManager.loginOut(LeaveStaticActivity.this);
								
								if(loginoutOk){
									// The stored user is cleared only after the server logout
									// succeeds, so a failed attempt keeps the local login.
									CoreSharedPreferencesHelper helper=new CoreSharedPreferencesHelper(LeaveStaticActivity.this);
									helper.cleanUser();
								}
								// Sent in both outcomes, so handler always decides what the user
								// sees.
								handler.sendEmptyMessage(0);
							}
						}).start();
					}
				}
			});
		}else{
			back.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Outside main mode the button only closes this screen.
					finish();
				}
			});
		}
	}
	
	private void findView() {
		ly=(LinearLayout)findViewById(R.id.lys);
		title=(TextView)findViewById(R.id.title);
		iv=(ImageView)findViewById(R.id.change);
		right=(RelativeLayout)findViewById(R.id.rights);
		back=(Button)findViewById(R.id.backs);
		
		// Both views share this activity as their listener, and onClick tells them apart by
		// reference.
		ly.setOnClickListener(this);
		right.setOnClickListener(this);
	}

	private void init() {	
		// Each tab hosts its own activity. Tab order here matches the indexes the receiver maps.
		Intent ins1=new Intent(this,LinkActivity.class);
		Intent ins2=new Intent(this,SchoolActivity.class);
		Intent ins3=new Intent(this,DepartmentActivity.class);
		Intent ins4=new Intent(this,ProfessionalActivity.class);
		Intent ins5=new Intent(this,ClassActivity.class);
		
		// These tags are the ones the receiver selects for indexes 0 to 4, so renaming one means
		// changing the receiver too.
		tabHost.addTab(tabHost.newTabSpec("link").setIndicator("link").setContent(ins1));
		tabHost.addTab(tabHost.newTabSpec("school").setIndicator("school").setContent(ins2));
		tabHost.addTab(tabHost.newTabSpec("department").setIndicator("department").setContent(ins3));
		tabHost.addTab(tabHost.newTabSpec("professinal").setIndicator("professinal").setContent(ins4));
		tabHost.addTab(tabHost.newTabSpec("class").setIndicator("class").setContent(ins5));
	}

	@Override
	public void onClick(View v) {
		if(v==ly){
			// The arrow is switched to the down image before the popup is shown; PopwChildren
			// receives the title view and the arrow.
			iv.setImageResource(R.drawable.down);
			PopwChildren p=new PopwChildren(context,title,iv);
			p.show(v);
		}else if(v==right){
			Intent i=new Intent();
			// Passes the title's current text, as set elsewhere on screen, to the search screen.
			i.putExtra("title", title.getText());
			i.setClass(this, LeaveSearchActivity.class);
			startActivity(i);
		}
	}
	
	BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("change")) {
				// A missing "index" extra defaults to 0 and selects "link". For example, index 3
				// selects the "professinal" tab, which hosts ProfessionalActivity. Values outside
				// 0–4 leave the current tab unchanged.
				int index = intent.getIntExtra("index", 0);
				if(index==0){
					tabHost.setCurrentTabByTag("link");
				}else if(index==1){
					tabHost.setCurrentTabByTag("school");
				}else if(index==2){
					tabHost.setCurrentTabByTag("department");
				}else if(index==3){
					tabHost.setCurrentTabByTag("professinal");
				}else if(index==4){
					tabHost.setCurrentTabByTag("class");
				}
			}
		}
	};

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only in main mode is the back key captured. Both its down and up events are consumed,
		// and the exit dialog appears only on the first down event (repeat count 0), so holding
		// the key does not open several dialogs.
		if(getIntent().getBooleanExtra("main", false)){
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
					AlertDialog alertDialog = new AlertDialog(this);
					alertDialog.exitApp();
				}
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}
	private void toHome() {
		// Asks listeners to refresh their counts, opens the splash SchoolActivity by class name,
		// then closes this screen.
		BroadcastUtil.sendBroadcast(context, "action.refreshCount");
		Intent intent = new Intent();
		intent.setClassName(context,"com.dk.mp.splash.SchoolActivity");
		startActivity(intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the registration made in onCreate.
		unregisterReceiver(receiver);
	}
}
