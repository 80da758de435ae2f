/*
 * Sends trimmed feedback text to the server. The click handler rejects empty input before any
 * request, send posts the text on a worker thread, and handler, created on the activity's thread,
 * hides the dialog and either closes the screen or shows a failure message.
 */
package com.dk.mp.main.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.framework.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 意见反馈
 */
public class SettingFeedBackActivity extends MyActivity {
	private EditText content;//反馈内容
	private Button submit;//提交

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mp_setting_feedback);
		setTitle(R.string.setting_feedback);
		content = (EditText) findViewById(R.id.content);
		submit = (Button) findViewById(R.id.submit);
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimming first means input of only spaces counts as empty.
				String text = content.getText().toString().trim();
				if (StringUtils.isNotEmpty(text)) {
					send(text);
				} else {
					showMessage("反馈内容不能为空");
				}
			}
		});
	}

	/**
	 * 提交反馈内容到服务端
	 * @param text
	 */
	private void send(final String text) {
		showProgressDialog(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean ok = false;
				try {
					Map<String, String> map = new HashMap<String, String>();
					map.put("content", text);
					JSONObject json = HttpClientUtil.getJsonByPost(SettingFeedBackActivity.this, "home/homeService/feedBack", map);
					if (json != null) {
						// Success needs a response whose jsonp.code is 200; no response, any other
						// code or an exception all lead to what 2.
						ok = json.getJSONObject("jsonp").getInt("code") == 200;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				handler.sendEmptyMessage(ok ? 1 : 2);
			}
		}).start();
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			hideProgressDialog();
			switch (msg.what) {
			case 1:
				showMessage("提交成功，感谢您的反馈");
				// Finishing only on success keeps the text in place for another try after a
				// failure.
				finish();
				break;
			case 2:
				showMessage("提交失败，请稍后再试");
				break;
			}
		}
	};
}
