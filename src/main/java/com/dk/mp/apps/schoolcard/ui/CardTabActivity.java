/*
 * Hosts two animated tabs for lost-and-found cards: index 0 runs CardFindActivity under the
 * card_get label and index 1 runs CardPickActivity under card_lose. A right-side text action
 * labelled "发布" opens CardddActivity to post a new notice.
 */
package com.dk.mp.apps.schoolcard.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.dk.mp.apps.schoolcard.R;
import com.dk.mp.core.view.tabhost.AnimTabActivity;

/**
 * 校园一卡通界面
 *
 */
public class CardTabActivity extends AnimTabActivity {
	private TextView right_txt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.card_lost);
		setRightText("发布");
		init();
		
		// The right_txt view is looked up after setRightText has given it its label.
		right_txt=(TextView)findViewById(R.id.right_txt);
		right_txt.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setClass(CardTabActivity.this.context, CardddActivity.class);
				startActivity(intent);
			}
		});
	}

	private void init() {
		Intent introductionIntent = new Intent(this, CardFindActivity.class);
		Intent myApplyIntent = new Intent(this, CardPickActivity.class);
		setIndicator(getResources().getString(R.string.card_get), 0, introductionIntent);
		setIndicator(getResources().getString(R.string.card_lose), 1, myApplyIntent);

		// initTabWidth runs once both indicators exist.
		initTabWidth();
	}

}
