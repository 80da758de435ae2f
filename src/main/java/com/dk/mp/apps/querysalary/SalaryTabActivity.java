/*
 * Tab host with two tabs, salary bills (SalaryActivity) and finance notices (FinanceNotice). Its
 * right-hand query button opens a month wheel, but only when DeviceUtil.checkNet passes;
 * confirming the wheel closes it and starts SalaryQueryActivity with the chosen month in the
 * "month" extra.
 */
package com.dk.mp.apps.querysalary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.view.tabhost.AnimTabActivity;
import com.dk.mp.core.view.wheel.WheelMonth;

public class SalaryTabActivity extends AnimTabActivity {
	private WheelMonth monthPicker;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("工资账单");
		setRightButton(R.drawable.icon_query);
		Intent intent = new Intent(SalaryTabActivity.this, SalaryActivity.class);
		setIndicator("工资账单", 0, intent);
		Intent intent2 = new Intent(SalaryTabActivity.this, FinanceNotice.class);
		setIndicator("财务通知", 1, intent2);
		initTabWidth();
		// The right field is inherited from AnimTabActivity; it is looked up here after the tabs
		// are set up.
		right = (ImageButton) findViewById(R.id.right);
		right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (DeviceUtil.checkNet(SalaryTabActivity.this)) {
					monthPicker = new WheelMonth(SalaryTabActivity.this);
					monthPicker.show(null, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							monthPicker.cancel();
							// Read after cancel; the value passed on is whatever string WheelMonth
							// returns, which SalaryQueryActivity expects as "yyyy-MM".
							String str = monthPicker.getResult();
							Intent intent = new Intent(SalaryTabActivity.this, SalaryQueryActivity.class); 
							intent.putExtra("month", str);
							startActivity(intent);
						}
					});
				}

			}
		});
	}
}
