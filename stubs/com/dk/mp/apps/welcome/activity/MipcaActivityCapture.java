/*
 * Stand-in for the QR code scanner (a camera screen): the camera is a device, so the text the
 * camera would read is typed in and returned as the scan result.
 */
package com.dk.mp.apps.welcome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dk.mp.apps.leave.welcome.R;

/**
 * 扫描二维码：返回扫到的文字 result
 */
public class MipcaActivityCapture extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		final EditText text = (EditText) findViewById(R.id.edittext);
		findViewById(R.id.return_scan_result).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				data.putExtra("result", text.getText().toString());
				setResult(RESULT_OK, data);
				finish();
			}
		});
	}
}
