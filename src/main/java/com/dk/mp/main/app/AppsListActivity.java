/*
 * Shows the apps of one category in a grid and opens them or pins them to the launcher. The
 * category id comes from the "id" extra. init loads that category's apps from AppDBHelper on a
 * worker thread, appends the local settings entries, stores the list in map under the id and
 * signals the handler, which fills the grid on the main thread. The tap and long-press handlers
 * find the App by grid position in that same list, so both need the load to have finished.
 * Long-press creates a shortcut that starts ShortCatActivity with the app's id.
 */
package com.dk.mp.main.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.activity.dialog.AlertDialog;
import com.dk.mp.core.activity.locus.LockActivity;
import com.dk.mp.core.activity.locus.LocusPassWordView;
import com.dk.mp.core.app.App;
import com.dk.mp.core.app.AppDBHelper;
import com.dk.mp.core.app.AppUtil;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.ImageUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.util.encrypt.Des;
import com.dk.mp.framework.R;
import com.dk.mp.main.ShortCatActivity;
import com.dk.mp.main.app.adapter.AppGridAdapter;
import com.dk.mp.main.setting.SettingAppSetActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class AppsListActivity extends MyActivity {
	private AppGridAdapter adpter;
	private GridView gridView;
	private Context context = this;
	private String idType;
	/**
	 * Written on the loader thread and read by the handler; the grid adapter and map hold this
	 * same list, so grid positions match list indexes.
	 */
	List<App> temp;
	private Map<String, List<App>> map = new HashMap<String,List<App>>();
	/**
	 * Shortcut icon chosen by the long-press handler and read later, when the confirm dialog is
	 * accepted.
	 */
	private int icon = R.drawable.shortcat_url_icon;
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			// An empty category leaves the grid without an adapter, but the progress dialog is
			// hidden in both cases.
			if(temp.size()>0){
				adpter = new AppGridAdapter(context,temp);
				gridView.setAdapter(adpter);
			}
			hideProgressDialog();
		};
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mp_apps);
		gridView = (GridView) findViewById(R.id.appgrid);
		gridView.setSelector(new ColorDrawable(0));
		gridView.setOnItemClickListener(onItemClickListener);
		gridView.setOnItemLongClickListener(onItemLongClickListener);
		idType = this.getIntent().getStringExtra("id");
		Logger.info("idType:"+idType);
		init();
	}
	private void init(){
		// Dialogs here are attached to getParent(), so this activity is expected to run inside a
		// parent activity.
		showProgressDialog(getParent());
		new Thread(new Runnable(){
			@Override
			public void run() {
				AppDBHelper db = new AppDBHelper(AppsListActivity.this);
					temp = db.getAppByCat(idType);
					temp.addAll(getLocalApp(idType));
					map.put(idType, temp);
					handler.sendEmptyMessage(1);
			}
		}).start();
	}
	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			try{
				Logger.info("idType:"+idType);
				App app =  map.get(idType).get(position);
				// For app id 4700000, user and psw query parameters are appended to the URL unless
				// it already contains "&psw"; the user name is DES-encrypted and written as
				// upper-case hex.
				if("4700000".equals(app.getId())){
					String url = app.getUrl();
					if(url.contains("&psw")){
						app.setUrl(url);
					}else{
						CoreSharedPreferencesHelper helper = new CoreSharedPreferencesHelper(context);
						String user = Des.toHexString(Des.encrypt(helper.getUser()[0], "YOUR_KEY")).toUpperCase();
						app.setUrl(url+"?user="+user+"&psw="+"YOUR_ENCRYPTED_PASSWORD");
					}
				}
				if("123456".equals(app.getId())){//应用设置
					startActivity(new Intent(AppsListActivity.this,SettingAppSetActivity.class));
				}
				else if("1234567".equals(app.getId())){//应用安全
					// With no pattern password stored, LockActivity opens to set one; otherwise it
					// opens to check the existing one.
					if(LocusPassWordView.isPasswordEmpty(context)){
						Intent intent = new Intent(AppsListActivity.this,LockActivity.class);
						intent.putExtra("action", "set");
						startActivity(intent);
					}else{
						Intent intent = new Intent(AppsListActivity.this,LockActivity.class);
						intent.putExtra("action", "vertify");
						startActivity(intent);
					}
					
				}
				else
					new AppUtil(AppsListActivity.this).checkApp(app);
			}catch(Exception e){
				// Any failure while opening an entry, including a missing list for idType, is only
				// printed.
				e.printStackTrace();
			}
		}
	};
	private AdapterView.OnItemLongClickListener onItemLongClickListener = new AdapterView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			view.setAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_out_enter));
			final App app =  map.get(idType).get(position);
			// Apps that open a third-party package cannot be pinned, so only a message is shown.
			if(StringUtils.isNotEmpty(app.getPackageName())){
				showMessage(R.string.shortcat_3rd);
			}else{
				// URL apps get the generic link icon; others reuse the icon resource named by the
				// app.
				if(StringUtils.isNotEmpty(app.getUrl())){
					icon = R.drawable.shortcat_url_icon;
				}else{
					icon = ImageUtil.getResource(context, app.getIcon());
				}
				
			
				final AlertDialog alert = new AlertDialog(AppsListActivity.this.getParent());
				String content = getString(R.string.shortcat_content).replace("xxxx", app.getName());
				alert.show(getString(R.string.shortcat), content, new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						alert.cancel();
						createSystemSwitcherShortCut(context,icon, app.getName(),app.getId());
					}
				});
			}
			return true;
		}
	};
	private List<App> getLocalApp(String idType){
		List<App> list = new ArrayList<App>();
		// The two local entries appear when no category is given or for category "2"; their ids
		// are the ones the tap handler intercepts.
		if(idType==null||"2".equals(idType)){
			App setting = new App();
			setting.setId("123456");
			setting.setName("应用设置");
			setting.setIcon("app_yysz");
			setting.setIdCat(idType);
			list.add(setting);
			
			App protect = new App();
			protect.setId("1234567");
			protect.setName("应用安全");
			protect.setIcon("app_yyaq");
			protect.setIdCat(idType);
			list.add(protect);
		}
		return list;
	}
	private void createSystemSwitcherShortCut(Context context, int icon,String appName,String idApp) {
		try{
			// Sent as a broadcast for the launcher to handle; success is reported as soon as the
			// broadcast is sent, not when a shortcut actually appears.
			Intent addShortCutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");  

			//不允许重复创建快捷方式  
			Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(  
					context, icon); 
			addShortCutIntent.putExtra("duplicate", false); 

			//指定当前的Activity为快捷方式启动的对象: 如Your_Activity  
			Intent myIntent = new Intent(context, ShortCatActivity.class);  
			// ShortCatActivity reads this id to find the app again; NEW_TASK lets the launcher
			// start it outside this task.
			myIntent.putExtra("idApp", idApp);
			myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  

			addShortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, appName);  
			addShortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);  
			addShortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, myIntent);  
			context.sendBroadcast(addShortCutIntent); 
			showMessage(R.string.shortcat_success);
		}catch(Exception e){
			// Any exception while building or sending the broadcast shows the failure message
			// instead.
			showMessage(R.string.shortcat_fail);
		}
	}
}
