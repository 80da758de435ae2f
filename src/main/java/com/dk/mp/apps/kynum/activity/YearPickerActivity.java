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
 * 选择年份：列出传入的 years，点中一项后返回其位置 index
 */
public class YearPickerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_kynum_chooseyear);
		String[] years = getIntent().getStringArrayExtra("years");
		ListView listView = (ListView) findViewById(R.id.listview);
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.core_popupwindow_item, R.id.item, years));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent data = new Intent();
				data.putExtra("index", position);
				setResult(RESULT_OK, data);
				finish();
			}
		});
	}
}
