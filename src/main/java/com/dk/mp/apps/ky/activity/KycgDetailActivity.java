/*
 * Shows one research record, named from the intent title, with four panels that each open
 * KyWebActivity on a page of that record. A non-empty type extra switches the labels to paper
 * wording; otherwise achievement wording is used. Every panel builds its address from the rootUrl
 * string resource plus apps/ky/base and the record id. All panels except basic info add a type
 * parameter naming the section.
 */
package com.dk.mp.apps.ky.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.mp.apps.oa.R;
import com.dk.mp.core.activity.MyActivity;

public class KycgDetailActivity extends MyActivity {

	private String recordId;
	private String type;
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kycg_detail);
		type = getIntent().getStringExtra("type");
		// A null or empty type means achievement mode; any other value, such as lunwen, means
		// paper mode.
		setTitle(type != null && !type.equals("") ? "论文查询" : "成果查询");
		recordId = getIntent().getStringExtra("id");
		TextView mc = (TextView) findViewById(R.id.mc);
		LinearLayout jbxx = (LinearLayout) findViewById(R.id.jbxx);
		LinearLayout syqk = (LinearLayout) findViewById(R.id.syqk);
		LinearLayout yyqk = (LinearLayout) findViewById(R.id.yyqk);
		LinearLayout ytxm = (LinearLayout) findViewById(R.id.ytxm);
		mc.setText((type != null && !type.equals("") ? "论文名称 : " : "成果名称 : ")
				+ getIntent().getStringExtra("title"));
		// Paths are appended with no separator; for example, rootUrl R and id 7 give
		// Rapps/ky/base?id=7&type=syqk.
		url = getString(R.string.rootUrl);
		jbxx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(KycgDetailActivity.this,
						KyWebActivity.class);
				intent.putExtra("title", "基本信息");
				intent.putExtra("url",
						url + "apps/ky/base?id=" + recordId + "");
				startActivity(intent);
			}
		});
		syqk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(KycgDetailActivity.this,
						KyWebActivity.class);
				intent.putExtra("title", "索引情况");
				intent.putExtra("url",
						url + "apps/ky/base?id=" + recordId + "&type=syqk");
				startActivity(intent);

			}
		});
		yyqk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(KycgDetailActivity.this,
						KyWebActivity.class);
				intent.putExtra("title", "引用情况");
				intent.putExtra("url",
						url + "apps/ky/base?id=" + recordId + "&type=yyqk");
				startActivity(intent);
			}
		});
		ytxm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(KycgDetailActivity.this,
						KyWebActivity.class);
				intent.putExtra("title", "依托项目");
				intent.putExtra("url",
						url + "apps/ky/base?id=" + recordId + "&type=ytxm");
				startActivity(intent);
			}
		});
	}
}
