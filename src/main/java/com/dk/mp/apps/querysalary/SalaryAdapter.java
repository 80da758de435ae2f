/*
 * Builds one month's salary card and appends it to a caller-supplied vertical LinearLayout.
 * setAdapter inflates a card whose header shows the month reformatted from "yyyy-MM", fills its
 * inner list with one row per SalaryType (item name and amount with "元"), or an empty-state layout
 * when the list is empty, then adds the card plus a 25-pixel spacer. Each call appends, so
 * repeated calls stack cards in order.
 */
package com.dk.mp.apps.querysalary;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.mp.apps.querysalary.entity.SalaryType;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.util.TimeUtils;

import java.util.List;

public class SalaryAdapter {
	Activity context;
	public SalaryAdapter(Activity context) {
		this.context = context;
	}

	/**
	 * Requires a non-null list; month may be empty, in which case the header text is left as the
	 * layout defines it.
	 */
	public void setAdapter(String month, List<SalaryType> list, LinearLayout listView) {
		MyView myView = new MyView();
		LinearLayout salaryTin = (LinearLayout) context.getLayoutInflater().inflate(R.layout.app_salary_month, null);
		TextView tv = (TextView)salaryTin.findViewById(R.id.tv);
		if(StringUtils.isNotEmpty(month)){
			tv.setText(TimeUtils.format(month, "yyyy-MM", "yyyy年MM月")+"工资账单");
		}
		LinearLayout lis = (LinearLayout)salaryTin.findViewById(R.id.lis);
		if (list.size() > 0) {
			for(int j=0; j<list.size(); j++){
				LinearLayout main = (LinearLayout) context.getLayoutInflater().inflate(R.layout.app_salary_month_item, null);
	            SalaryType sal = list.get(j);
	            // MyView is only a scratch holder: its two fields are overwritten on every pass,
	            // so nothing keeps a reference to earlier rows.
	            myView.xiangmu = (TextView)main.findViewById(R.id.xiangmu);
	            myView.xiangmu.setText(sal.getType());
	            myView.jine = (TextView)main.findViewById(R.id.jine);
	            myView.jine.setText(sal.getSalary() + "元");
	            lis.addView(main);
	            // Dividers go only between rows, so three items give three rows and two 1-pixel
	            // lines, with none after the last.
	            if(j != list.size()-1){
	            	TextView tx = new TextView(context);
	            	tx.setHeight(1);
	            	ViewGroup.LayoutParams linearParams1 =new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,1);
	    			tx.setLayoutParams(linearParams1);
	    			tx.setBackgroundResource(R.drawable.mylist_corner_line);
	    			lis.addView(tx);
	            }
			}
			salaryTin.setBackgroundResource(R.drawable.salary_shape);
			listView.addView(salaryTin);
			
			
			// Blank view 25 pixels high that separates this card from the next one appended to the
			// same parent.
			TextView kong = new TextView(context);
			ViewGroup.LayoutParams linearParams =new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,25);
			kong.setLayoutParams(linearParams);
			listView.addView(kong);
		} else {
			LinearLayout main = (LinearLayout) context.getLayoutInflater().inflate(R.layout.app_salary_month_empty, null);
	          lis.addView(main);
	          salaryTin.setBackgroundResource(R.drawable.salary_shape);
	          listView.addView(salaryTin);
	          
	          TextView kong = new TextView(context);
			ViewGroup.LayoutParams linearParams =new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,25);
			kong.setLayoutParams(linearParams);
			listView.addView(kong);
		}
	}
	
    private static class MyView {
        private TextView xiangmu;
        private TextView jine;	
    }
}
