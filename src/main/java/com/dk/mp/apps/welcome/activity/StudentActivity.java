/*
 * Shows the group screen by setting the students layout and the title, with no other behaviour.
 */
package com.dk.mp.apps.welcome.activity;

import android.os.Bundle;

import com.dk.mp.apps.leave.welcome.R;
import com.dk.mp.core.activity.MyActivity;

public class StudentActivity extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_students);
		setTitle("群组");
	}
}
