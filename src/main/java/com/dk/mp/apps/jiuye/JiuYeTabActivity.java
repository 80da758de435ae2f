/*
 * Builds a two-tab recruitment screen that takes its title from the launching intent; each tab
 * opens JiuYeListActivity with its own list address.
 */
package com.dk.mp.apps.jiuye;

import android.content.Intent;
import android.os.Bundle;

import com.dk.mp.core.view.tabhost.AnimTabActivity;

/**
 * 就业
 */
public class JiuYeTabActivity extends AnimTabActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("title"));
		init();
	}

	private void init() {
		Intent intent = new Intent(this, JiuYeListActivity.class);
		intent.putExtra("url", "http://jobs.school.example/campus");
		setIndicator("招聘公告", 0, intent);
		// A new Intent keeps the second tab's url extra apart from the one already given to tab 0.
		intent = new Intent(this, JiuYeListActivity.class);
		intent.putExtra("url", "http://jobs.school.example/jobfair");
		setIndicator("招聘会", 1, intent);
		initTabWidth();
		hideProgressDialog();
	}

}
