/*
 * Shows the fee items billed for one school year as a two-column table and lets the user step to
 * the previous or next year. The starting year comes from the "schoolyear" intent extra. Each load
 * runs getAnotherPaymentBill on a worker thread, stores the result in manager, and signals
 * handler, which redraws the table on the UI thread. A year change rewrites time before the load
 * starts, so the request and the header both use the new year.
 */
package com.dk.mp.apps.paymentdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.dk.mp.apps.paymentdetail.entity.Manager;
import com.dk.mp.apps.paymentdetail.entity.PaymentBill;
import com.dk.mp.apps.paymentdetail.http.PaymentDetailHttp;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.view.TableView;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 欠费清单界面
 * 
 */
@SuppressLint("HandlerLeak")
public class PaymentBillActivity extends MyActivity implements View.OnClickListener {
	private Context context = this;
	private Manager manager;
	private TableView listview1;
	private Button nextYearButton;
	private Button previousYearButton;
	private TextView schoolyear;// 学年
	/**
	 * Replaced in onCreate by the intent extra.
	 */
	private String time = "2012-2013";
	private int index;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_paymentdetailbill);
		setTitle("费用清单");
		time = getIntent().getStringExtra("schoolyear");
		findView();
		if (DeviceUtil.checkNet(context)) {
			getList();
		}
	}

	/**
	 * Initial load for the year from the intent, started only when the network check passes.
	 */
	public void getList() {
		showProgressDialog(this);
		showMessage(time);
		new Thread(new Runnable() {
			public void run() {
				manager = PaymentDetailHttp.getAnotherPaymentBill(context, time);
				index--;
				handler.sendEmptyMessage(0);
			}
		}).start();
	}

	/**
	 * 数据更新UI组件
	 */
	private Handler handler = new Handler() {
		// Runs on the UI thread that created the handler, after the worker has set manager. A null
		// bill list draws an empty table with the load-failure text; an empty but non-null list
		// gets the no-records text instead.
		public void handleMessage(Message msg) {
			hideProgressDialog();
			schoolyear.setText(time + "学年");
			String[] columns = { "项目", "金额" };
			// Cleared first so rows from the previously shown year do not remain.
			listview1.removeAllViews();
			List<List<String>> value = PaymentBillActivity.makeTableValue(manager
					.getList() != null ? manager.getList() : new ArrayList<PaymentBill>());
			listview1.setValue(columns, value, manager.getList() != null ? "没有发现该学年的缴费记录" : "加载失败");
			listview1.setAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_enter));
		}
	};

	public void findView() {
		previousYearButton = (Button) findViewById(R.id.syn);// 上一学年
		nextYearButton = (Button) findViewById(R.id.xyn);// 下一学年
		schoolyear = (TextView) findViewById(R.id.schoolyear);// 学年
		listview1 = (TableView) findViewById(R.id.listview1);// 详细金额信息
		getIntent();
		nextYearButton.setOnClickListener(this);
		previousYearButton.setOnClickListener(this);
	}

	public void getAnotherList() {
		showProgressDialog(context);
		showMessage(time);
		new Thread(new Runnable() {
			public void run() {
				manager = PaymentDetailHttp.getAnotherPaymentBill(context, time);
				handler.sendEmptyMessage(0);
			}
		}).start();
	}

	/**
	 * Shifts both years of a "YYYY-YYYY" string by num, reading characters 0-3 and 5-8;
	 * "2012-2013" with -1 gives "2011-2012". A string shorter than nine characters throws.
	 */
	public String getTime(String time, int num) {
		int second = Integer.parseInt(time.substring(0, 4)) + num;
		int first = Integer.parseInt(time.substring(5, 9)) + num;
		String timeString = second + "-" + first;
		return timeString;
	}

	/**
	 * One row per bill: project name, then amount with the 元 suffix; an empty list yields no rows.
	 */
	public static List<List<String>> makeTableValue(List<PaymentBill> blist) {

		List<List<String>> list = new ArrayList<List<String>>();
		for (int i = 0; i < blist.size(); i++) {
			List<String> tmp = new ArrayList<String>();
			tmp.add(blist.get(i).getProjectname());
			tmp.add(blist.get(i).getMoney() + "元");
			Logger.info(blist.get(i).getProjectname() + "  " + blist.get(i).getMoney());
			list.add(tmp);
		}
		return list;
	}

	/**
	 * The year changes even when the network check fails, so the next load starts from the shifted
	 * year.
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.syn) {
			index = -1;
			time = getTime(time, index);
			if (DeviceUtil.checkNet(context)) {
				getAnotherList();
			}
		} else if (v.getId() == R.id.xyn) {
			index = 1;
			time = getTime(time, index);
			if (DeviceUtil.checkNet(context)) {
				getAnotherList();
			}
		}
	}
}
