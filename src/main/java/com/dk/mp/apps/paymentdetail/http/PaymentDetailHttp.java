/*
 * Fetches a user's payment summary and the bill items for a given time over HTTP, copying JSON
 * fields into PaymentDetail and PaymentBill objects. getPaymentDetail sends a GET and logs any
 * exception instead of throwing it. getAnotherPaymentBill posts the time and stores each
 * successfully parsed list in a static map shared by all callers, so a repeated time skips the
 * network. The private log helper prints a parameter map to standard output.
 */
package com.dk.mp.apps.paymentdetail.http;

import android.content.Context;

import com.dk.mp.apps.paymentdetail.entity.Manager;
import com.dk.mp.apps.paymentdetail.entity.PaymentBill;
import com.dk.mp.apps.paymentdetail.entity.PaymentDetail;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.http.HttpClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentDetailHttp {

	/**
	 * Bill lists keyed by the time argument; this class only ever adds entries, so a cached list
	 * is served for the rest of the process.
	 */
	static Map<String, List<PaymentBill>> result = new HashMap<>();
	
	/**
	 * 获取缴费信息
	 * @param context
	 * @return
	 */
	public static PaymentDetail getPaymentDetail(Context context) {
		// Null when the request returns null or fails before the "data" object is read; if a later
		// field is missing, getString throws after pd was created, so a partly filled object is
		// returned.
		PaymentDetail pd = null;
		try {
			JSONObject json = HttpClientUtil.getJsonByGet(context, "apps/paymentdetail/getPaymentDetail");
			if(json!=null) {
				JSONObject jo = json.getJSONObject("data");
				if(jo!=null) {
					pd = new PaymentDetail();
					
					pd.setId(jo.getString("id"));
					pd.setYjje(jo.getString("yjje"));
					pd.setYjiaoje(jo.getString("yjiaoje"));
					pd.setXn(jo.getString("xn"));
					pd.setWnqf(jo.getString("wnqf"));
					pd.setUsername(jo.getString("username"));
					pd.setUserid(jo.getString("userid"));
					pd.setMjje(jo.getString("mjje"));
					pd.setHjje(jo.getString("hjje"));
					pd.setDsje(jo.getString("dsje"));
					pd.setQgzx(jo.getString("qgzx"));
					pd.setJzxj(jo.getString("jzxj"));
				}
			}
		} catch(Exception e) {
			Logger.info("获取缴费情况错误"+e);
		}
		return pd;
	}
		
	/**
	 * 获取缴费详情
	 * @param context
	 * @param time 
	 * @return
	 */
	public static Manager getAnotherPaymentBill(Context context, String time) {
		Map<String, String> map = new HashMap<>();
		map.put("time", time);
		
		Manager m = new Manager();
		List<PaymentBill> list = new ArrayList<>();
			
		// Only a null lookup counts as a miss, so a cached empty list is still a hit and is not
		// requested again.
		if(result.get(time)!=null) {
			m.setList(result.get(time));
		} else {
			try {
				JSONObject json = HttpClientUtil.getJsonByPost(context ,"apps/paymentdetail/getAnotherPaymentBill", map);
				if(json!=null) {
					JSONArray ja = json.getJSONObject("data").getJSONArray("list");
					for(int i=0; i<ja.length(); i++) {
						JSONObject jo = ja.getJSONObject(i);
						PaymentBill pb = new PaymentBill();
						pb.setId(jo.getString("id"));
						pb.setProjectname(jo.getString("projectname"));
						pb.setMoney(jo.getString("money"));
						
						list.add(pb);
					}
					// Stored only after every array element parsed, so an empty "list" array is
					// cached too.
					result.put(time, list);
					m.setList(list);
				}
			} catch(Exception e) {
				Logger.info("获取缴费详情错误" +e);
			}
			// On failure the Manager's list stays null, and nothing is cached.
		}
		
		return m;
	}
	
	/**
	 * 打印map
	 * @param map
	 */
	private static void log(Map<String, String> map) {
		// Prints a separator line, then one "key:value" line per entry.
		System.out.println("========================================================");
		for(String key : map.keySet()) {
			System.out.println(key+":"+map.get(key));
		}
	}
}
