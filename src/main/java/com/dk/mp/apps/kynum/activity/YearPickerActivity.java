/*
 * Lets the user pick one entry from the "years" string array and returns its position as the
 * "index" extra with RESULT_OK.
 */
package com.dk.mp.apps.kynum.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.mp_researchnum.R;

/**
 * 选择年份（或批次）：传入 years，返回所选位置 index
 */
public class YearPickerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_kynum_chooseyear);
		// The result is a position in this array, so the caller maps it back using its own copy of
		// the array.
		String[] years = getIntent().getStringArrayExtra("years");
		ListView list = (ListView) findViewById(R.id.weekdatewheelview);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, years));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent data = new Intent();
				data.putExtra("index", position);
				setResult(RESULT_OK, data);
				finish();
			}
		});
		// 点击空白处不选择，直接关闭
		findViewById(R.id.pick_lin).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishing without setResult leaves RESULT_CANCELED and no data for the caller.
				finish();
			}
		});
	}
}
