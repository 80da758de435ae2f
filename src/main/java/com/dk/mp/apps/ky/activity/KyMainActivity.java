/*
 * Shows a menu of four panels from the ky_main layout, and each panel starts another research
 * screen when tapped.
 */
package com.dk.mp.apps.ky.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.dk.mp.apps.oa.R;
import com.dk.mp.core.activity.MyActivity;

public class KyMainActivity extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ky_main);
		setTitle(getIntent().getStringExtra("title"));
		LinearLayout cg = (LinearLayout) findViewById(R.id.cg);
		LinearLayout jf = (LinearLayout) findViewById(R.id.jf);
		LinearLayout lw = (LinearLayout) findViewById(R.id.lw);
		LinearLayout jx = (LinearLayout) findViewById(R.id.jx);
		// The lunwen type makes KycgListActivity and the screens it opens run in paper mode,
		// titled 论文查询.
		lw.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(KyMainActivity.this,
						KycgListActivity.class).putExtra("type", "lunwen"));
			}
		});
		// With no type extra, the list screen treats the null type as achievement mode, titled
		// 成果查询.
		cg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(KyMainActivity.this,
						KycgListActivity.class));
			}
		});
		// The jf and jx panels open their own screens and pass no extras.
		jf.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(KyMainActivity.this, KyxmActivity.class));
			}
		});
		jx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(KyMainActivity.this, KyjxcxActivity.class));
			}
		});
	}



}
