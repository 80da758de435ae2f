/*
 * Posts a lost-or-found card notice. findView fills the spinner with the two kinds and prefills
 * the phone field from the device. onClick checks that the card number and phone are non-empty,
 * then sends them on a worker thread through CardManager.send. The handler reads the text send
 * returned: an empty result counts as success, shows card_new_send_ok and closes the screen. Any
 * other text is shown as the message and the form stays open.
 */
package com.dk.mp.apps.schoolcard.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import com.dk.mp.apps.schoolcard.R;
import com.dk.mp.apps.schoolcard.manager.CardManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.view.spinner.MpSpinner;

import java.util.ArrayList;

/**
 * 失物招领
 *
 */
@SuppressLint("HandlerLeak")
public class CardddActivity extends MyActivity implements OnClickListener{
	private Context context=this;
	
	MpSpinner mpSpinner;
	EditText cardNo;
	EditText num;
	Button send;
	
	/**
	 * Written by the worker thread before message 1 is posted, then read by the handler.
	 */
	String sendResult;
	
	/**
	 * 提交回调
	 */
	Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if (StringUtils.isNotEmpty(sendResult)) {
				showMessage(sendResult);
			} else {
				showMessage(R.string.card_new_send_ok);
				finish();
			}
			hideProgressDialog();
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_lost_new);
		
		findView();
	}

	/**
	 * 初始化控件及事件绑定
	 */
	public void findView(){
		mpSpinner=(MpSpinner)findViewById(R.id.mpSpinner);
		cardNo=(EditText)findViewById(R.id.cardNo);
		num=(EditText)findViewById(R.id.num);
		send=(Button)findViewById(R.id.send);
		
		// Order matters: position 0 is sent as "lost" and any other position as "find".
		ArrayList<String> dds=new ArrayList<String>();
		dds.add(getResources().getString(R.string.card_new_lost));
		dds.add(getResources().getString(R.string.card_new_find));
		
		mpSpinner.setList(dds);
		ArrayAdapter<String> aAdapter1 = new ArrayAdapter<String>(
				context,android.R.layout.simple_spinner_item, dds);
		mpSpinner.setAdapter(aAdapter1);
		
		num.setText(getNativePhoneNumber());
		
		send.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The card number is checked before the phone number, so only one missing-field message
		// shows at a time.
		if(StringUtils.isNotEmpty(cardNo.getText().toString())){
			if(StringUtils.isNotEmpty(num.getText().toString())){
				showProgressDialog(this);
				new Thread(new Runnable() {
					@Override
					public void run() {
						sendResult=CardManager.send(context, mpSpinner.getSelectedItemPosition()==0?"lost":"find", cardNo.getText().toString(), num.getText().toString());
						handler.sendEmptyMessage(1);
					}
				}).start();
			} else {
				showMessage(R.string.card_new_num_null);
			}
		} else {
			showMessage(R.string.card_new_cardNo_null);
		}
		
	}
	
	/**
	 * 获取本机设备的手机号码
	 * @return String
	 */
	public String getNativePhoneNumber() {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// getLine1Number can return null or an empty string when the SIM does not report a number.
		// In that case the field is left for the user to fill.
		String nativePhoneNumber = telephonyManager.getLine1Number();
		return nativePhoneNumber;
	}
}
