/*
 * Shows one schedule entry, read from RcapDetailEditActivity's store RcapDBHelper by the id passed
 * in the intent, with an edit action that opens RcapDetailEditActivity for the same id. The title
 * bar text also comes from the intent.
 */
package com.dk.mp.apps.schedule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dk.mp.apps.schedule.R;
import com.dk.mp.apps.schedule.db.RcapDBHelper;
import com.dk.mp.apps.schedule.entity.Rcap;
import com.dk.mp.core.activity.MyActivity;

/**
 * 日程详情：标题、地点、起止时间、内容；右上角"编辑"进入编辑页面
 */
public class RcapDetailActivity extends MyActivity {
	private String idRcap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rcap_detail);
		setTitle(getIntent().getStringExtra("title"));
		// Null if the intent lacks the extra; onResume then shows nothing, and the edit page
		// receives a null id.
		idRcap = getIntent().getStringExtra("idRcap");
		setRightText("编辑", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RcapDetailActivity.this, RcapDetailEditActivity.class);
				intent.putExtra("idRcap", idRcap);
				intent.putExtra("title", getString(R.string.edit_schedule));
				startActivity(intent);
			}
		});
	}

	/**
	 * 每次回到本页都重新读取，编辑保存后显示新内容
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (idRcap != null) {
			// A new helper is made on every resume, so the data is read fresh each time.
			Rcap rcap = new RcapDBHelper(this).getEventById(idRcap);
			// When no entry matches the id, the fields keep whatever the layout shows by default.
			if (rcap != null) {
				((TextView) findViewById(R.id.schedule_title)).setText(rcap.getTitle());
				((TextView) findViewById(R.id.schedule_place)).setText(rcap.getLocation());
				((TextView) findViewById(R.id.show_starttime)).setText(rcap.getTime_start());
				((TextView) findViewById(R.id.show_endtime)).setText(rcap.getTime_end());
				((TextView) findViewById(R.id.schedule_content)).setText(rcap.getContent());
			}
		}
	}
}
