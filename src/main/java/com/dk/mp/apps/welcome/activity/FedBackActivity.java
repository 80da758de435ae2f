/*
 * Lets the user type feedback, capped at 140 weighted characters, and post it to the server. A
 * TextWatcher trims over-long input after each edit. The submit label posts the text on a worker
 * thread, and a main-thread Handler hides the progress dialog and reports the result, reading the
 * error text the worker left in back.
 */
package com.dk.mp.apps.welcome.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dk.mp.apps.leave.welcome.R;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.activity.dialog.AlertDialog;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.util.http.HttpClientUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 意见反馈
 *
 */
public class FedBackActivity extends MyActivity {
	private EditText mEditText = null;
	private TextView mTextView = null;
	private static final int MAX_COUNT = 140;
	private Button  clear;
	/**
	 * The watcher detaches itself before editing and reattaches afterwards so that its own setText
	 * call does not trigger afterTextChanged again.
	 */
	private TextWatcher mTextWatcher = new TextWatcher() {
		private int editStart;
		private int editEnd;
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		public void afterTextChanged(Editable s) {
			editStart = mEditText.getSelectionStart();
			editEnd = mEditText.getSelectionEnd();
			mEditText.removeTextChangedListener(mTextWatcher);
			// Each pass deletes one character before the cursor and moves the cursor back, until
			// the weighted length fits; pasting 300 ASCII letters at the end counts 150, so 20 are
			// removed, leaving 280.
			while (calculateLength(s.toString()) > MAX_COUNT) { 
				s.delete(editStart - 1, editEnd);
				editStart--;
				editEnd--;
			}
			mEditText.setText(s);
			mEditText.setSelection(editStart);
			mEditText.addTextChangedListener(mTextWatcher);
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		setTitle("意见反馈");
		clear=(Button)findViewById(R.id.clears);
		mEditText = (EditText) findViewById(R.id.content);
		mEditText.addTextChangedListener(mTextWatcher);
		mEditText.setSelection(mEditText.length());
		setRightText("提交");
		TextView fedbutton=(TextView)findViewById(R.id.right_txt);
		fedbutton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(DeviceUtil.checkNet(FedBackActivity.this)){
					// Whitespace-only input counts as empty; send is skipped entirely when
					// checkNet returns false.
					if (StringUtils.isNotEmpty(mEditText.getText().toString().trim())) {
						send();
					} else {
						showMessage("内容不能为空!");
					}
				}
			}
		});
		clear.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				mEditText.setText("");
			}
		});
		findViewById(R.id.back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				goBack();
			}
		});
	}

	// 中英混合的字符串长度计算
	private long calculateLength(CharSequence c) {
		// Codes 1 to 126 count as half a character and everything else as one, then the total is
		// rounded half up: "ab中" gives 2, "abc" gives 1.5 which rounds to 2.
		double len = 0;
		for (int i = 0; i < c.length(); i++) {
			int tmp = (int) c.charAt(i);
			if (tmp > 0 && tmp < 127) {
				len += 0.5;
			} else {
				len++;
			}
		}
		return Math.round(len);
	}
	private long getInputCount() {
		return calculateLength(mEditText.getText().toString());
	}
	
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			hideProgressDialog();
			switch (msg.what) {
			// What 1 means success and clears the box; what 2 shows the error text stored in back.
			case 1:
				mEditText.setText("");
				showMessage("发送反馈信息成功!");
				break;
			case 2:
				showMessage(back);
				break;
			}
		};
	};
	private String back;
	
	private void send() {
		showProgressDialog(FedBackActivity.this);
		// The text is read here on the main thread, and the worker uses only this copy.
		final String text = mEditText.getText().toString();
		new Thread(new Runnable() {
			@Override
			public void run() {
				back = null;
				Map<String, String> map = new HashMap<String, String>();
				map.put("content", text);
				JSONObject json = HttpClientUtil.getJsonByPost(FedBackActivity.this, "home/homeService/feedBack", map);
				JSONObject jsonp = json == null ? null : json.optJSONObject("jsonp");
				// A null response, a missing jsonp object or any code other than 200 is a failure;
				// the server's msg is shown when present, else a default message.
				if (jsonp == null || jsonp.optInt("code") != 200) {
					back = jsonp == null ? "发送反馈信息失败!" : jsonp.optString("msg", "发送反馈信息失败!");
				}
				if(back==null){
					handler.sendEmptyMessage(1);
				}else{
					handler.sendEmptyMessage(2);
				}
			}
		}).start();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void goBack(){
		// Any text, even only spaces, brings up the confirmation dialog, and finish then runs only
		// when the user confirms.
		if (mEditText.getText().toString().length()>0) {
			AlertDialog alertDialog = new AlertDialog(this);
			alertDialog.show("提示", "您确定放弃编辑的内容吗?",
					new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							finish();
						}
					});
		} else {
			finish();
		}
	}
}
