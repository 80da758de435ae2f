/*
 * Shows the current user's fee summary for a school year and opens the itemised bill screen.
 * onCreate binds the views; when the network is up, getList fetches a PaymentDetail on a worker
 * thread and signals handler, which fills the text views on the UI thread. The fetched
 * paymentDetail is shared by the handler and the bill button, and the button does nothing until a
 * fetch has returned a non-null result.
 */
package com.dk.mp.apps.paymentdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.mp.apps.paymentdetail.entity.PaymentDetail;
import com.dk.mp.apps.paymentdetail.http.PaymentDetailHttp;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;

/**
 * 缴费详情主界面
 * 
 */
@SuppressLint("HandlerLeak")
public class PaymentDetailMainActivity extends MyActivity {
	private Context context = this;
	private Button btn;
	private LinearLayout paydetail;
	/**
	 * Written by the worker thread and read on the UI thread by the handler and the click
	 * listener; null means not loaded yet or the fetch returned nothing.
	 */
	private PaymentDetail paymentDetail;
	private TextView txt;
	private TextView name;// 姓名

	private TextView studentId;// 学号

	private TextView schoolyear;// 学年

	private TextView mustpayment;// 应缴金额

	private TextView alpayment;// 已缴金额

	private TextView excusepayment;// 免缴金额

	private TextView delaypayment;// 缓缴金额

	private TextView befnopayment;// 往年欠费

	private TextView workpayment;// 勤工助学

	private TextView nopayment;// 当时应缴费用

	private TextView scholarship;// 奖助学金

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_paymentdetail);
		setTitle("缴费情况");
		findView();
		if (DeviceUtil.checkNet(context)) {
			getList();
		}
	}

	public void getList() {
		showProgressDialog(this);
		new Thread(new Runnable() {
			public void run() {
				paymentDetail = PaymentDetailHttp.getPaymentDetail(context);
				handler.sendEmptyMessage(0);
			}
		}).start();
	}

	/**
	 * 数据更新UI组件
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			hideProgressDialog();
			// A null result hides the detail panel and shows the txt view in its place.
			if (paymentDetail != null) {
				paydetail.setVisibility(View.VISIBLE);
				txt.setVisibility(View.GONE);
				name.setText(paymentDetail.getUsername());
				studentId.setText(paymentDetail.getUserid());
				// Gets the same 学年 suffix that the bill screen puts on its header.
				schoolyear.setText(paymentDetail.getXn() + "学年");
				mustpayment.setText(paymentDetail.getYjje());
				alpayment.setText(paymentDetail.getYjiaoje());
				excusepayment.setText(paymentDetail.getMjje());
				delaypayment.setText(paymentDetail.getHjje());
				befnopayment.setText(paymentDetail.getWnqf());
				nopayment.setText(paymentDetail.getDsje());
				workpayment.setText(paymentDetail.getQgzx());
				scholarship.setText(paymentDetail.getJzxj());
				txt.setVisibility(View.GONE);
				paydetail.setVisibility(View.VISIBLE);
			} else {
				txt.setVisibility(View.VISIBLE);
				paydetail.setVisibility(View.GONE);
			}
		}
	};

	/**
	 * Must run before getList, because handler writes into these views.
	 */
	public void findView() {
		name = (TextView) findViewById(R.id.name);
		studentId = (TextView) findViewById(R.id.studentId);
		schoolyear = (TextView) findViewById(R.id.schoolyear);
		mustpayment = (TextView) findViewById(R.id.mustpayment);
		alpayment = (TextView) findViewById(R.id.alpayment);
		excusepayment = (TextView) findViewById(R.id.excusepayment);
		delaypayment = (TextView) findViewById(R.id.delaypayment);
		befnopayment = (TextView) findViewById(R.id.befnopayment);
		nopayment = (TextView) findViewById(R.id.nopayment);
		workpayment = (TextView) findViewById(R.id.workpayment);
		scholarship = (TextView) findViewById(R.id.scholarship);
		paydetail = (LinearLayout) findViewById(R.id.paydetail);
		txt = (TextView) findViewById(R.id.txt);
		btn = (Button) findViewById(R.id.btn);
		btn.setOnClickListener(arrearsDetailListener);
	}

	/**
	 * 跳转到欠费清单
	 */
	private View.OnClickListener arrearsDetailListener = new View.OnClickListener() {
		// The year goes out as "schoolyear", which PaymentBillActivity takes as its starting year;
		// the id is sent as "id".
		public void onClick(View v) {
			if (paymentDetail != null) {
				Intent intent = new Intent(context, PaymentBillActivity.class);
				intent.putExtra("id", paymentDetail.getId());
				intent.putExtra("schoolyear", paymentDetail.getXn());
				startActivity(intent);
			}
		}
	};
}
