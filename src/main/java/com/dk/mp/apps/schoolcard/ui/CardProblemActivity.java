/*
 * Shows one problem's text under the title passed in the "title" extra. A worker thread loads the
 * text with CardManager.getProblem using the "id" extra, which reads the database first and asks
 * the server only when that copy is empty. The handler then sets the text on the DetailView.
 */
package com.dk.mp.apps.schoolcard.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dk.mp.apps.schoolcard.R;
import com.dk.mp.apps.schoolcard.manager.CardManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.view.textview.DetailView;

@SuppressLint("HandlerLeak")
public class CardProblemActivity extends MyActivity{
	private String content;
	private DetailView text_pro;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.core_detail);
		Intent intent = this.getIntent();
		this.setTitle(intent.getStringExtra("title"));
		text_pro = (DetailView) findViewById(R.id.content);
		

		showProgressDialog(this);
		new Thread(new Runnable() {		
			@Override
			public void run() {
				content = CardManager.getProblem(CardProblemActivity.this, getIntent().getStringExtra("id"));
				handler.sendEmptyMessage(1);	
			}
		}).start();
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Hidden before the switch, so any message closes the dialog.
			hideProgressDialog();
			switch (msg.what) {
			case 1:
				text_pro.setText(content);
				break;
			default:
			}
		}
	};	
}
