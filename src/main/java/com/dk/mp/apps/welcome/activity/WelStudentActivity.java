/*
 * Main menu for new-student enrollment handling. On creation it reads the user id from shared
 * preferences and sets a fixed school id. It wires six tiles, starts a background fetch of the
 * chat circle list, and logs into the chat server, and these two run independently. Tiles open
 * other screens with the user id; the chat tile waits for login through the isLogin and willJump
 * flags. A scanned code is submitted on a worker thread and the outcome is reported through the
 * handler. After login, joined groups are loaded and up to three groups from the server are
 * joined; destroying the screen logs out again.
 */
package com.dk.mp.apps.welcome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dk.mp.apps.leave.welcome.R;
import com.dk.mp.apps.welcome.entity.WelStudent;
import com.dk.mp.apps.welcome.http.WelSchHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;
import com.easemob.EMCallBack;
import com.easemob.applib.utils.MyGroup;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.MpApplication;
import com.easemob.chatuidemo.activity.ChatAllHistoryActivity;
import com.easemob.chatuidemo.domain.User;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.HanziToPinyin;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 迎新办理主界面
 */
public class WelStudentActivity extends MyActivity implements View.OnClickListener{
	/**
	 * Request code that ties the scan screen's result back to onActivityResult.
	 */
	private static final int SCANNIN_GREQUEST_CODE = 1;
	private LinearLayout student;
	private LinearLayout weldo;
	private LinearLayout stuinfo;
	private LinearLayout set;
	private LinearLayout mores;
	private LinearLayout sao;
	/**
	 * First element of the stored user array; it is passed to every child screen and to the scan
	 * submission.
	 */
	private String idUser = "";
	private String schoolId;
	/**
	 * Replaced wholesale by the worker thread in getDate and handed to the chat history screen as
	 * a parcelable list; if there is no network it stays the initial empty list.
	 */
	private ArrayList<MyGroup> list = new ArrayList<MyGroup>();
	/**
	 * Set only in the login success callback.
	 */
	private boolean isLogin = false;
	/**
	 * Records a chat-tile tap made before login finished, so the success callback can open chat
	 * history once and then clear the flag.
	 */
	private boolean willJump = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_wel_student);
		setTitle("迎新办理");
		CoreSharedPreferencesHelper helper = new CoreSharedPreferencesHelper(this);
		idUser = helper.getUser()[0];
		schoolId = "cssttc";
		findView();
		// getDate and the login both start asynchronous work, and neither waits for the other.
		getDate();
		loginHuanXin(MpApplication.getInstance().getUserName(),MpApplication.getInstance().getPassword());
	}
	
	/**
	 * 初始化控件
	 */
	private void findView() {
		student = (LinearLayout) findViewById(R.id.student);
		weldo = (LinearLayout) findViewById(R.id.weldo);
		stuinfo = (LinearLayout) findViewById(R.id.stuinfo);
		set = (LinearLayout) findViewById(R.id.set);
		mores = (LinearLayout) findViewById(R.id.mores);
		sao = (LinearLayout) findViewById(R.id.sao);
		student.setOnClickListener(this);
		weldo.setOnClickListener(this);
		stuinfo.setOnClickListener(this);
		set.setOnClickListener(this);
		mores.setOnClickListener(this);
		sao.setOnClickListener(this);
	}

	/**
	 * 获取圈子
	 */
	public void getDate(){
		// Without network nothing is fetched and no retry is scheduled.
		if(DeviceUtil.checkNet(this)){
			new Thread(new Runnable() {
				public void run() {
					list = WelSchHttpUtil.getCircle(WelStudentActivity.this,schoolId);
					Logger.info(".................."+list.toString());
				}
			}).start();
		}
	}
	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		if(v == student){
			if(isLogin){
				Intent intent = new Intent();
				intent.setClass(WelStudentActivity.this,ChatAllHistoryActivity.class);
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("list", list);
				intent.putExtras(bundle);
				startActivity(intent);
			}else{
				showMessage("正在登陆，请稍后...");
				// No screen opens here; the login success callback opens chat history later if
				// this flag is still set.
				willJump=true;
			}
		}else if(v == weldo){
			Intent weldo = new Intent();
			weldo.setClass(WelStudentActivity.this,WelDoActivity.class);
			weldo.putExtra("idUser", idUser);
			weldo.putExtra("schoolId", schoolId);
			// Passed to WelDoActivity as the string "0", not a number.
			weldo.putExtra("searchtype", "0");
			startActivity(weldo);
		}else if(v == stuinfo){
			Intent sutinfp = new Intent();
			sutinfp.setClass(WelStudentActivity.this,StudentInfoActivity.class);
			sutinfp.putExtra("idUser", idUser);
			startActivity(sutinfp);
		}else if(v == set){
			Intent set = new Intent();
			set.setClass(WelStudentActivity.this,SetActivity.class);
			set.putExtra("idUser", idUser);
			startActivity(set);
		}else if(v == mores){
			showMessage("好的永远在最后，敬请期待吧");
		}else if(v == sao){
			Intent sao = new Intent();
			sao.setClass(WelStudentActivity.this, MipcaActivityCapture.class);
			sao.putExtra("idUser", idUser);
			// CLEAR_TOP removes any activities above an existing scan screen in the task instead
			// of stacking a new one.
			sao.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(sao, SCANNIN_GREQUEST_CODE);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case SCANNIN_GREQUEST_CODE:
			// Only RESULT_OK is handled, so a cancelled scan does nothing and shows no dialog.
			if (resultCode == RESULT_OK) {
				final String result = data.getStringExtra("result");
				if(DeviceUtil.checkNet(WelStudentActivity.this)){
					showProgressDialog(this);
					new Thread(new Runnable() {
						public void run() {
							// Two network calls in order: first the student record for idUser,
							// then the scanned text submitted under that student's id; the result
							// goes back through the handler because views can only be touched on
							// the main thread.
							WelStudent student = WelSchHttpUtil.getStuInfo(WelStudentActivity.this,idUser);
							boolean com = WelSchHttpUtil.sys(WelStudentActivity.this, student.getIdUser(), result);
							if(com){
								handler.sendEmptyMessage(1);
							}else{
								handler.sendEmptyMessage(2);
							}
						}
					}).start();
				}
			}
			break;
		}
	}
	
	/**
	 * Created on the main thread, so handleMessage runs there; what 1 means success and 2 means
	 * failure.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				showMessage("办理成功");
				break;
			case 2:
				showMessage("办理失败");
				break;
			}
			// Runs for every message, so the progress dialog closes on both outcomes.
			hideProgressDialog();
		}
	};
	
    /**
     * 登陆环信服务器
     */
    public void loginHuanXin(final String name,final String pwd){
    	Logger.info("loginHuanXin=================="+name);
		// The SDK may invoke these callbacks off the UI thread, which is why the toasts below are
		// posted with runOnUiThread.
		EMChatManager.getInstance().login(name, pwd, new EMCallBack() {
			@Override
			public void onSuccess() {
				Logger.info("loginHuanXin================onSuccess==");
                // Credentials are stored in the application only after the server accepts them.
                MpApplication.getInstance().setUserName(name);
                MpApplication.getInstance().setPassword(pwd);
				try {
					// 加载所有本地群和会话
					EMChatManager.getInstance().loadAllLocalGroups();		//加载本地群
					EMChatManager.getInstance().loadAllConversations(); 	//加载本地聊天记录
 
                    // processContactsAndGroups catches its own EaseMobException, so a failed group
                    // fetch does not reach the catch below and login still counts as done.
                    processContactsAndGroups();
					// Set before joinGroups and the pending jump, so a tap from now on opens chat
					// history directly.
					isLogin = true;
					CoreSharedPreferencesHelper helper = new CoreSharedPreferencesHelper(WelStudentActivity.this);
					Logger.info("loginHuanXin================helper.getValue=="+helper.getValue("firstLogin"));
					joinGroups();
					// Honors a tap made during login exactly once, passing whatever circle list
					// getDate has stored by then.
					if(willJump){
						willJump = false;
						Intent intent = new Intent();
						intent.setClass(WelStudentActivity.this,ChatAllHistoryActivity.class);
						Bundle bundle = new Bundle();
						bundle.putParcelableArrayList("list", list);
						intent.putExtras(bundle);
						startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
					
                    runOnUiThread(new Runnable() {
                        public void run() {
                        	MpApplication.getInstance().logout(null);
                            Toast.makeText(getApplicationContext(), R.string.login_failure_failed, Toast.LENGTH_LONG).show();
                        }
                    });
				}
			}

			@Override
			public void onProgress(int progress, String status) {

			}

			@Override
			public void onError(int code, final String message) {
                // Error codes are ignored; the message from the server is appended to the
                // localized failure text.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), getString(R.string.Login_failed) + message,
                                Toast.LENGTH_SHORT).show();
                    }
                });
			}
		});
    }
	
    /**
     * 加载群
     */
    private void processContactsAndGroups() {
        // Fetches the groups this account has already joined; a failure is only printed.
        try {
			//从服务器获取群列表    
        	EMChatManager.getInstance().fetchJoinedGroupsFromServer(); 	
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
    }
    
    /**
     * 获取学生群组并加入
     */
    private void joinGroups(){
    	// Without network no group is joined.
    	if(DeviceUtil.checkNet(this)){
			new Thread(new Runnable() {
				public void run() {
					Log.i("test","joinGroups");
					// The server map may hold the keys city, class and sushe, each a group id; a
					// null or empty value skips that join.
					HashMap<String,String> list = WelSchHttpUtil.getCircleMap(WelStudentActivity.this,schoolId);
					if(list!=null){
						try{
							if(StringUtils.isNotEmpty(list.get("city"))){
								try {
									EMGroupManager.getInstance().joinGroup(list.get("city"));	//群组id
									// A 100 ms pause separates consecutive join requests.
									Thread.sleep(100);
								} catch (InterruptedException e) {
										e.printStackTrace();
								}
							}
							if(StringUtils.isNotEmpty(list.get("class"))){
								try {
									EMGroupManager.getInstance().joinGroup(list.get("class"));	//群组id
									Thread.sleep(100);
								} catch (InterruptedException e) {
										e.printStackTrace();
								}
							}
							if(StringUtils.isNotEmpty(list.get("sushe"))){
								try {
									EMGroupManager.getInstance().joinGroup(list.get("sushe"));	//群组id
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}catch(EaseMobException e){
							e.printStackTrace();
							Log.i("addy",e.getMessage());
						}
					}
				}
			}).start();
		}
    }

    /**
     * Derives the index letter for a contact from its nickname, or its username when the nickname
     * is empty. The username item_new_friends gets an empty header. A leading digit gives "#".
     * Otherwise the first character is converted to pinyin and the upper-cased first letter is
     * used, and anything outside a to z falls back to "#". For example, "7abc" gives "#".
     */
    protected void setUserHearder(String username, User user) {
        String headerName = null;
        if (!TextUtils.isEmpty(user.getNick())) {
            headerName = user.getNick();
        } else {
            headerName = user.getUsername();
        }
        if (username.equals("item_new_friends")) {
            user.setHeader("");
        } else if (Character.isDigit(headerName.charAt(0))) {
            user.setHeader("#");
        } else {
            user.setHeader(HanziToPinyin.getInstance().get(headerName.substring(0, 1)).get(0).target.substring(0, 1)
                    .toUpperCase());
            char header = user.getHeader().toLowerCase().charAt(0);
            if (header < 'a' || header > 'z') {
                user.setHeader("#");
            }
        }
    }
    
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Logs out of the chat server when the screen is destroyed; success and error are only
		// logged.
		EMChatManager.getInstance().logout(new EMCallBack() {
			@Override
			public void onSuccess() {
				Log.i("test","onDestroy logout onSuccess");
			}

			@Override
			public void onProgress(int progress, String status) {}

			@Override
			public void onError(int code, String message) {
				Log.i("test","onDestroy logout onError "+message);
			}
		});
	}
}
