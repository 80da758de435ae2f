/*
 * Entry screen of the teacher archives module. It fetches the user's main data on a background
 * thread and, by the numeric TYPE in that response, forwards to one of four follow-up screens or
 * shows a failure message. The worker thread stores the response in map before it posts a code to
 * mHandler, so the handler reads that map on the main thread. Each forwarding case wraps the whole
 * map in a SerializableMap under the key the target screen reads. It then finishes this activity,
 * so going back skips it.
 */
package com.dk.mp.apps.teacherarchives.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dk.mp.apps.teacherarchives.R;
import com.dk.mp.apps.teacherarchives.entity.SerializableMap;
import com.dk.mp.apps.teacherarchives.http.TeacherArchivesHttp;
import com.dk.mp.apps.teacherarchives.util.ProgressDialogUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.StringUtils;

import java.util.Map;

@SuppressLint("HandlerLeak")
public class CopyOfMainActivity extends MyActivity {

	private Context context = CopyOfMainActivity.this;
	/**
	 * Whole response of getMainData. The worker thread writes it before sending the message code,
	 * and mHandler reads it when forwarding.
	 */
	private Map<String, Object> map;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.app_main);
		// Must follow setContentView, because the overridden setTitle looks up the title and back
		// views in that layout.
		setTitle("教师档案");
		getData();
	}

	public void getData() {
		showProgressDialog(context);
		if (DeviceUtil.checkNet(context)) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					map = TeacherArchivesHttp.getMainData(context);
					String type = (String) map.get("TYPE");
					// An empty map or a missing TYPE counts as failure (code 4). Otherwise a
					// non-empty TYPE such as "2" is parsed and sent as code 2, which opens
					// DepartActivity.
					if (map.isEmpty() || map.get("TYPE") == null) {
						mHandler.sendEmptyMessage(4);
					} else {
						if (StringUtils.isNotEmpty(type)) {
							mHandler.sendEmptyMessage(Integer.parseInt(type));
						}
					}
				}
			}).start();
		} else {
			// Without a network the failure code is sent directly, so the handler still dismisses
			// the dialog shown above.
			mHandler.sendEmptyMessage(4);
		}
	}

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The dialog is dismissed before any branch, so success and failure codes both close
			// it.
			hideProgressDialog();
			switch (msg.what) {
			case 1:
				// 校领导
				Intent intent3 = new Intent(CopyOfMainActivity.this, SchoolLeadershipActivity.class);
				SerializableMap tmpmap3 = new SerializableMap();
				tmpmap3.setMap(map);
				Bundle bundle3 = new Bundle();
				bundle3.putSerializable("departType", tmpmap3);
				intent3.putExtras(bundle3);
				startActivity(intent3);
				finish();
				break;

			case 2:
				// 部门
				Intent intent2 = new Intent(CopyOfMainActivity.this, DepartActivity.class);
				SerializableMap tmpmap2 = new SerializableMap();
				tmpmap2.setMap(map);
				Bundle bundle2 = new Bundle();
				bundle2.putSerializable("people", tmpmap2);
				intent2.putExtras(bundle2);
				// DepartActivity reads this int extra. Value 1 makes it show the people list
				// already in the map instead of fetching.
				intent2.putExtra("category", 1);
				startActivity(intent2);
				finish();
				break;

			case 3:
				// 个人详细信息
				Intent intent = new Intent(CopyOfMainActivity.this, PersonActivity.class);
				SerializableMap tmpmap = new SerializableMap();
				tmpmap.setMap(map);
				Bundle bundle = new Bundle();
				// Passed as a string here, unlike the int category given to DepartActivity.
				bundle.putString("category", "1");
				bundle.putSerializable("personInfo", tmpmap);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
				break;
			case 4:
				// 获取数据失败，请稍后重试
				showMessage("获取数据失败，请稍后重试");
				break;
			case 5:
				// 部门类别
				Intent intent5 = new Intent(CopyOfMainActivity.this, DepartmentListActivity.class);
				SerializableMap tmpmap5 = new SerializableMap();
				tmpmap5.setMap(map);
				Bundle bundle5 = new Bundle();
				// DepartmentListActivity reads its list from the "depart" entry inside this map.
				bundle5.putSerializable("depart", tmpmap5);
				intent5.putExtras(bundle5);
				startActivity(intent5);
				finish();
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void showProgressDialog(Context mContext) {
		// The mContext argument is ignored; the dialog utility is obtained for this activity
		// instead.
		ProgressDialogUtil.getIntence(this).onLoading("");
	}

	@Override
	public void hideProgressDialog() {
		ProgressDialogUtil.getIntence(this).dismissDialog();
	}

	/***
	 * 设置标题方法
	 * 
	 * @param title
	 *            标题
	 *            */
	@Override
	public void setTitle(String title) {
		// Each view lookup is wrapped in its own try, so a layout without a title view still gets
		// the back button wired.
		try {
			TextView text = (TextView) findViewById(R.id.title);
			text.setText(title);
		} catch (Exception e) {
		}
		try {
			((Button) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					finish();
				}
			});
		} catch (Exception e1) {
			e1.printStackTrace();
		}

	}

}
