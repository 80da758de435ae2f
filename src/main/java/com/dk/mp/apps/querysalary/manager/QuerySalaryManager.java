/*
 * Forwards a month's salary query to QuerySalaryHttpUtil.getSalaryList and returns its Manager
 * unchanged.
 */
package com.dk.mp.apps.querysalary.manager;

import android.content.Context;

import com.dk.mp.apps.querysalary.entity.Manager;
import com.dk.mp.apps.querysalary.http.QuerySalaryHttpUtil;

public class QuerySalaryManager {
	public static Manager getSalaryList(Context mContext,String month){
		Manager manager = QuerySalaryHttpUtil.getSalaryList(mContext, month);
		return manager;
	}
}
