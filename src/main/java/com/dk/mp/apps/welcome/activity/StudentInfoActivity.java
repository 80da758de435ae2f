/*
 * Loads, edits and submits one student's arrival details. onCreate reads idUser from the intent,
 * wires the address picker and the save button, and then calls getData. Each network step calls
 * WelSchHttpUtil on a worker thread, writes the result to a field before sending a numbered empty
 * message, and the main-thread handler then hides the progress dialog and reads that field. All
 * three steps do nothing when DeviceUtil.checkNet reports no network.
 */
package com.dk.mp.apps.welcome.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dk.mp.apps.leave.welcome.R;
import com.dk.mp.apps.welcome.entity.Arrival;
import com.dk.mp.apps.welcome.entity.UserInfo;
import com.dk.mp.apps.welcome.http.WelSchHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.DeviceUtil;

import java.util.List;

/**
 * 学生信息：到校信息的查看和填写
 */
public class StudentInfoActivity extends MyActivity {
	/**
	 * The student key taken from the intent; it is passed to getUserInfo and copied into xszj when
	 * saving.
	 */
	private String idUser;
	private UserInfo userInfo;
	private List<Arrival> arrivals;
	/**
	 * The result of the last register call, written by the worker thread and read by message 3.
	 */
	private boolean saved;
	private TextView cdidian;
	private EditText banci, renshu, dtime, fangshi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_wel_stuinfo);
		setTitle("学生信息");
		idUser = getIntent().getStringExtra("idUser");
		((TextView) findViewById(R.id.names)).setText(
				new CoreSharedPreferencesHelper(this).getUserInfo().getNameUser());
		// The name shown above comes from the locally stored user, not from getUserInfo. The five
		// views found here are filled by message 1 and read back by save.
		cdidian = (TextView) findViewById(R.id.cdidian);
		banci = (EditText) findViewById(R.id.banci);
		renshu = (EditText) findViewById(R.id.renshu);
		dtime = (EditText) findViewById(R.id.dtime);
		fangshi = (EditText) findViewById(R.id.fangshi);
		cdidian.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The arrival places are fetched afresh on every tap, and the picker opens only
				// once message 2 arrives.
				getArrivals();
			}
		});
		setRightText("保存", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
		getData();
	}

	/**
	 * 获取已填写的到校信息
	 */
	private void getData() {
		// Without a network the progress dialog is never shown and the fields stay as the layout
		// leaves them.
		if (DeviceUtil.checkNet(this)) {
			showProgressDialog(this);
			new Thread(new Runnable() {
				public void run() {
					userInfo = WelSchHttpUtil.getUserInfo(StudentInfoActivity.this, idUser);
					handler.sendEmptyMessage(1);
				}
			}).start();
		}
	}

	/**
	 * 获取到达地点供选择
	 */
	private void getArrivals() {
		if (DeviceUtil.checkNet(this)) {
			showProgressDialog(this);
			new Thread(new Runnable() {
				public void run() {
					arrivals = WelSchHttpUtil.listar(StudentInfoActivity.this);
					handler.sendEmptyMessage(2);
				}
			}).start();
		}
	}

	/**
	 * 提交到校信息
	 */
	private void save() {
		if (DeviceUtil.checkNet(this)) {
			// The form is read on the main thread before the worker starts, because views must not
			// be touched from another thread. info is final so the Runnable can capture it.
			final UserInfo info = new UserInfo();
			info.setAddress(cdidian.getText().toString());
			info.setBanci(banci.getText().toString());
			info.setRenshu(renshu.getText().toString());
			info.setTimeArrival(dtime.getText().toString());
			info.setWay(fangshi.getText().toString());
			info.setXszj(idUser);
			showProgressDialog(this);
			new Thread(new Runnable() {
				public void run() {
					saved = WelSchHttpUtil.register(StudentInfoActivity.this, info);
					handler.sendEmptyMessage(3);
				}
			}).start();
		}
	}

	/**
	 * 1 到校信息，2 到达地点，3 提交结果
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Hidden first, so every message, including one for an empty result, closes the dialog
			// that its request opened.
			hideProgressDialog();
			switch (msg.what) {
			case 1:
				// When getUserInfo returns null the fields keep their current contents, so a
				// student with no saved record starts from whatever the layout holds.
				if (userInfo != null) {
					cdidian.setText(userInfo.getAddress());
					banci.setText(userInfo.getBanci());
					renshu.setText(userInfo.getRenshu());
					dtime.setText(userInfo.getTimeArrival());
					fangshi.setText(userInfo.getWay());
				}
				break;
			case 2:
				// names follows the order of arrivals, so the dialog's which indexes it directly;
				// e.g. picking the second entry puts names[1] into cdidian. Only the name is kept,
				// not the place's id.
				final String[] names = new String[arrivals.size()];
				for (int i = 0; i < arrivals.size(); i++) {
					names[i] = arrivals.get(i).getName();
				}
				new AlertDialog.Builder(StudentInfoActivity.this).setTitle("到达地点")
						.setItems(names, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								cdidian.setText(names[which]);
							}
						}).show();
				break;
			case 3:
				// The message text is chosen by the saved flag that the worker set before sending
				// message 3.
				showMessage(saved ? "保存成功" : "保存失败");
				break;
			}
		}
	};
}
