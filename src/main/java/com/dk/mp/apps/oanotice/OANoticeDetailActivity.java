/*
 * Shows one notice in full. onCreate inflates a header holding the title, department, author, time
 * and content fields and attaches it to the attachment ListView, then calls getDetail. getDetail
 * fetches the notice on a worker thread, using the "token" and "id" intent extras, and posts
 * message 0. The handler, on the UI thread, fills the header and sets an attachment adapter. The
 * progress dialog shown before the fetch is hidden in the handler.
 */
package com.dk.mp.apps.oanotice;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.oanotice.adapter.OAFuJianAdapter;
import com.dk.mp.apps.oanotice.entity.NoticeDetail;
import com.dk.mp.apps.oanotice.http.HttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.framework.R;

/**
 * 详情Activity
 *
 */
public class OANoticeDetailActivity extends MyActivity {
	private Context context=this;

	private TextView deptname,title,empname,time,content;
	NoticeDetail detail;
	ListView listview;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_oanotice_detail);
		setTitle("通知详情");

		listview = (ListView) findViewById(R.id.fujian);
		LayoutInflater lif = LayoutInflater.from(context);
		View v = lif.inflate(R.layout.app_oanotice_detail_txt, null);
		title = (TextView) v.findViewById(R.id.title_);
		deptname = (TextView) v.findViewById(R.id.deptname);
		empname = (TextView) v.findViewById(R.id.empname);
		time = (TextView) v.findViewById(R.id.time);
		content = (TextView) v.findViewById(R.id.content);
		// The header goes in before the handler ever calls setAdapter, which older Android
		// versions require; it keeps the notice text scrolling together with the attachment rows.
		listview.addHeaderView(v);

		getDetail();

	}

	/**
	 * The worker thread writes detail and then posts message 0, so detail is read here only after
	 * it has been assigned.
	 */
	private Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 0:
				title.setText(StringUtils.checkEmpty(detail.getTITLE()));
				deptname.setText(StringUtils.checkEmpty(detail.getDEPTNAME()));
				empname.setText(StringUtils.checkEmpty(detail.getEMPNAME()));
				time.setText(StringUtils.checkEmpty(detail.getPUBLISHDATE()));
				// The content is rendered as HTML markup rather than passed through checkEmpty
				// like the other fields.
				content.setText(Html.fromHtml(detail.getCONTENT()));
				Logger.info(detail.getTITLE());
				listview.setAdapter(new OAFuJianAdapter(context, detail.getFj()));
				break;
			}
			// The dialog is hidden for any message, so the spinner ends even if the message is not
			// 0.
			hideProgressDialog();
		};
	};

	private void getDetail() {
		showProgressDialog(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				detail=HttpUtil.getNoticeDetail(context, getIntent().getStringExtra("token"), getIntent().getStringExtra("id"));
				handler.sendEmptyMessage(0);
			}
		}).start();
	}

}
