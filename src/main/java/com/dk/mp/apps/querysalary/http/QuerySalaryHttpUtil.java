/*
 * Loads a user's salary amounts by type, either for a chosen month or for the server's default
 * view, and packs them into a Manager with the user id, name and a list of SalaryType items. Both
 * methods POST through HttpClientUtil, accept any reply whose code is not 2, and leave out entries
 * whose salary string is exactly "0". Both attach the list even when the request fails.
 * getFirstList sends no parameters and also reads the server's "time" field.
 */
package com.dk.mp.apps.querysalary.http;

import android.content.Context;

import com.dk.mp.apps.querysalary.entity.Manager;
import com.dk.mp.apps.querysalary.entity.SalaryType;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.TimeUtils;
import com.dk.mp.core.util.http.HttpClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 历史记录的发布网络请求
 */ 
public class QuerySalaryHttpUtil {
	/**
	 * 获取工资历史记录列表
	 * @param mContext
	 * @param month
	 * @return
	 */
	public static Manager getSalaryList(Context mContext,String month){
		Manager manager=new Manager();
		List<SalaryType> list=new ArrayList<SalaryType>();
		Map<String,String> paramMap=new HashMap<String, String>();
		// The month is sent as the "month" parameter after TimeUtils.format, which is given
		// "yyyy-MM" as both the input and the output pattern.
		paramMap.put("month", TimeUtils.format(month, "yyyy-MM", "yyyy-MM"));
		try {
			JSONObject json = HttpClientUtil.getJsonByPost(mContext, "apps/salaryquery/getSalaryTypeList", paramMap);
			if (json != null) {
				Logger.info("-------------"+json.toString());
				int code=json.getInt("code");
				// A code of 2 is treated as a failed reply: no data is read, and the Manager keeps
				// only an empty list.
				if(code!=2){
					JSONObject jsonData=json.getJSONObject("data");
					JSONArray jsonArray = jsonData.getJSONArray("list");
						if(jsonArray!=null){
							for (int i=0;i<jsonArray.length();i++) {
								JSONObject jsonObject=jsonArray.getJSONObject(i);
								SalaryType salaryType=new SalaryType();
								salaryType.setType(jsonObject.getString("type"));
								salaryType.setSalary(jsonObject.getString("salary"));
								// The test compares strings, so "0" is dropped but "0.00" is kept.
								if(!("0").equals(jsonObject.getString("salary"))){
									list.add(salaryType);
								}
							}
						}
						// If parsing throws partway through the array, entries added earlier stay
						// in the list but userid and username are never set.
						manager.setUserid(jsonData.getString("userid"));
						manager.setUsername(jsonData.getString("username"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This runs outside the try, so the returned Manager always carries a list, possibly
		// empty.
		manager.setList(list);
		return manager;
	}
	
	/**
	 * 初始化默认展示
	 * @param mContext
	 * @return
	 */
	public static Manager getFirstList(Context mContext){
		Manager manager=new Manager();
		List<SalaryType> list=new ArrayList<SalaryType>();
		Map<String,String> paramMap=new HashMap<String, String>();
		try {
			// The parameter map is empty, so the server chooses the period and returns it as
			// "time".
			JSONObject json = HttpClientUtil.getJsonByPost(mContext, "apps/salaryquery/getFirstList", paramMap);
			if (json != null) {
				Logger.info("-------------"+json.toString());
				int code=json.getInt("code");
				if(code!=2){
					JSONObject jsonData=json.getJSONObject("data");
					JSONArray jsonArray = jsonData.getJSONArray("list");
						if(jsonArray!=null){
							for (int i=0;i<jsonArray.length();i++) {
								JSONObject jsonObject=jsonArray.getJSONObject(i);
								SalaryType salaryType=new SalaryType();
								salaryType.setType(jsonObject.getString("type"));
								salaryType.setSalary(jsonObject.getString("salary"));
								if(!("0").equals(jsonObject.getString("salary"))){
									list.add(salaryType);
								}
							}
						}
						manager.setUserid(jsonData.getString("userid"));
						manager.setUsername(jsonData.getString("username"));
						manager.setTime(jsonData.getString("time"));
						
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		manager.setList(list);
		return manager;
	}
	
}
