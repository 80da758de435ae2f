/*
 * Shows one list of office documents, chosen by the "state", "interface" and "type" intent extras,
 * and opens a detail screen for the tapped item. getList loads the items and hands them to the UI
 * thread through handler, which rebuilds the adapter. It loads on a worker thread when online and
 * from a cached JSON string when offline. The request uses the token that MainActivity saved under
 * "oa_token". For the to-do state it also broadcasts the item count to MainActivity. An
 * ACTION_REFRESH broadcast reloads the list.
 */
package com.dk.mp.apps.oa.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.dk.mp.apps.oa.R;
import com.dk.mp.apps.oa.adapter.DocAdapter;
import com.dk.mp.apps.oa.entity.OAListItem;
import com.dk.mp.apps.oa.manager.OAManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.BroadcastUtil;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.ProgressDialogUtil;
import com.dk.mp.core.view.listview.XListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//某种类型的办
public class ListActivity extends MyActivity {

	/**
	 * Broadcasting this action makes every running instance call getList again.
	 */
	public static final String ACTION_REFRESH = "com.test.action.refresh";
	
	String type = null ;
	Activity context ;
	CoreSharedPreferencesHelper shareHelper;
	// 业务接口uri
	String interfaceUri ;
	/**
	 * "0" selects the oa_list layout and the count broadcast; any other value selects
	 * oa_yiban_list and sets the title from the "title" extra.
	 */
	String state ; //办理状态，已办or待办?
	/**
	 * Written by the worker thread in getList and read by handler only after that thread posts its
	 * message.
	 */
	List<OAListItem> list;
	XListView listview;
	DocAdapter docAdapter;
	private String token;
	private Context mContext = this;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		state = getIntent().getStringExtra("state"); //将代办和已办做的布局做切换
		if(state.equals("0")){
			setContentView(R.layout.oa_list);
		}else{
			setContentView(R.layout.oa_yiban_list);
			setTitle(getIntent().getStringExtra("title"));
		}
		shareHelper = new CoreSharedPreferencesHelper(this);
		// Read once here, so a token stored later is not picked up by this instance.
		token = getToken();
		context = this;
		//业务接口uri
		interfaceUri = getIntent().getStringExtra("interface");
		type = getIntent().getStringExtra("type");
		
		// 页面初始化
		listview = (XListView) findViewById(R.id.listView);
		listview.hideFooter();//隐藏底部
		listview.hideHeader();//隐藏顶部
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int index,
					long arg3) {
				OAListItem doc = (OAListItem) adapterView.getItemAtPosition(index);
				Intent intentActivity = new Intent();
				// "INCOMING" opens ShouWenDetailActivity and "SENDFILE" opens FaWenDetailActivity.
				// Every other modcode, null included, opens BaoGaoDetailActivity, which also gets
				// a reportId extra.
				if("INCOMING".equals(doc.getModcode())){
					Log.i("OaList","weee");
					intentActivity.setClass(context,ShouWenDetailActivity.class);
				}else if("SENDFILE".equals(doc.getModcode())){
					intentActivity.setClass(context,FaWenDetailActivity.class);
				}else{
					intentActivity.setClass(context,BaoGaoDetailActivity.class);
					intentActivity.putExtra("reportId", doc.getReportid());
				}
				// These extras go to all three detail screens; dealState passes this list's state
				// on to the detail screen.
				intentActivity.putExtra("dealState", state);
				intentActivity.putExtra("title", doc.getTitle());
				intentActivity.putExtra("docId", doc.getDocid());
				intentActivity.putExtra("empid",doc.getEmpid());
				Log.i("OaList", state + ", " + doc.getDocid());
				startActivity(intentActivity);
			}

		});

		getList();//初始化列表
		
		// Registered after the first load, so only later ACTION_REFRESH broadcasts trigger a
		// reload.
		BroadcastUtil.registerReceiver(mContext, receiver, ACTION_REFRESH);
		
	}
	
	private String getToken() {
		if(shareHelper == null)
			shareHelper = new CoreSharedPreferencesHelper(this);
		return shareHelper.getValue("oa_token");
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (ACTION_REFRESH.equals(action)) {
				getList();
			}
		}
	};
	
	   //获取列表
	public void getList() {
		ProgressDialogUtil.getIntence(this).onLoading("hehe");
		// Online, the list is fetched on a worker thread and the adapter is set through handler on
		// the UI thread. Offline, the cached JSON stored under the request URL + "oa" is parsed
		// instead. With no cache or bad JSON the handler is not called, so the shown list stays as
		// it was.
		if(DeviceUtil.checkNet(this)) {
			showProgressDialog(this);
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					list = OAManager.getIntence().getOAListInfos(ListActivity.this, interfaceUri, token, type);
					handler.sendEmptyMessage(0);
				}
			}).start();
		}else {
			// Cache key example: interfaceUri "apps/oa/getDaiBan" with token "t1" gives
			// "apps/oa/getDaiBan?token=t1oa".
			String json = shareHelper.getValue(interfaceUri + "?token=" + token + "oa");
			Logger.info(interfaceUri + "oa" + "+++++++++++++++++++++++++++++++++++++++++++++++==");
			Logger.info("json:" + json);
			if(json != null) {
				try {
					JSONObject jobt = new JSONObject(json);
					list = OAManager.getIntence().JsonOAListUtil(this, jobt, type);
					handler.sendEmptyMessage(0);
					// Returns before hideProgressDialog because handler hides the dialog after it
					// sets the adapter.
					return;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			hideProgressDialog();
		}
	}


	//初始化构造方法时Handler对象是自动关联当前Thread对象的Looper实例对象上面 
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only the to-do list reports its size. For example, 7 items send count "7", and
			// MainActivity's receiver puts that number into the to-do tab label.
			if("0".equals(state)){
				Intent countIntent = new Intent("update_count");  
				countIntent.putExtra("count", String.valueOf(list.size()));
				sendBroadcast(countIntent);
			}
			// Each load builds a new adapter, so the previous items are replaced rather than
			// appended.
			docAdapter = new DocAdapter(context, list);
			listview.setAdapter(docAdapter);
			hideProgressDialog();
		}
	};

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

}
