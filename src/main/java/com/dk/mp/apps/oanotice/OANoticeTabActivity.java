/*
 * Builds one tab per notice type. init fetches the type list and a token on a worker thread and
 * posts a message. The handler then adds, on the UI thread, a tab for each type whose intent opens
 * OANoticeListActivity with that type's id and the shared token. It finally sizes the tabs and
 * hides the progress dialog. The screen title comes from the "title" extra.
 */
package com.dk.mp.apps.oanotice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dk.mp.apps.oanotice.entity.NoticeType;
import com.dk.mp.apps.oanotice.entity.NoticeTypeMsg;
import com.dk.mp.apps.oanotice.http.HttpUtil;
import com.dk.mp.core.view.tabhost.AnimTabActivity;

import java.util.List;

/**
 * 通知的列表的TabActivity
 * 
 */
public class OANoticeTabActivity extends AnimTabActivity {

	NoticeTypeMsg typeMsg;

	private List<NoticeType> types;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("title"));
		init();
	}

	private void init() {
		showProgressDialog(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				typeMsg = HttpUtil.getNoticeTypeMsg(OANoticeTabActivity.this);
				types = typeMsg.getList();
				// Both fields are set before this message is sent, and the handler reads them
				// regardless of the message code.
				handler.sendEmptyMessage(1);
			}
		}).start();
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			for (int i = 0; i < types.size(); i++) {
				Intent intent = new Intent(OANoticeTabActivity.this, OANoticeListActivity.class);
				intent.putExtra("id", types.get(i).getId());
				intent.putExtra("token", typeMsg.getToken());
				setIndicator(types.get(i).getName(), i, intent);
			}
			// The width is computed only after every indicator has been added.
			initTabWidth();
			hideProgressDialog();
		}
	};

}
