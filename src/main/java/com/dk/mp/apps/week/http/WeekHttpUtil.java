/*
 * Posts form maps to server endpoints through HttpClientUtil and maps each response's "data" into
 * entity objects. login yields the token that every later call sends as "token". getweekMeets
 * keeps a per-weekId cache in a static map shared by all callers. Every method catches exceptions,
 * prints them and returns what it has so far: an empty token, a partly filled list or a partly
 * filled Meet.
 */
package com.dk.mp.apps.week.http;

import android.content.Context;

import com.dk.mp.apps.week.entity.Meet;
import com.dk.mp.apps.week.entity.WeekList;
import com.dk.mp.apps.week.entity.WeekMeets;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.http.HttpClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeekHttpUtil {
	
	/**
	 * Returns "" when the response is null or the call fails, so callers must treat an empty token
	 * as a failed login.
	 */
	public static String login(Context context,String uid,String pws,String osType) {
		String token="";
		Map<String,String> map=new HashMap<String,String>();
		map.put("uid", uid);
		map.put("psw", pws);
		map.put("osType", osType);
		try {
			JSONObject json=HttpClientUtil.getJsonByPost(context, "apps/oa/oaLogin",map);
			if(json!=null){
				token = json.getString("data");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return token;
	}
	public static List<WeekList> getMeetList(Context context,String token){
		List<WeekList> list =new ArrayList<WeekList>();
		try {
			Map<String,String> map=new HashMap<String,String>();
			map.put("token",token);
			JSONObject jsonObject = HttpClientUtil.getJsonByPost(context, "apps/oa/weekList", map);
			Logger.info("json:\n"+jsonObject.toString());
			if(jsonObject!=null){
				JSONArray arr=jsonObject.getJSONArray("data");
				for(int i=0;i<arr.length();i++){
					WeekList wlist=new WeekList();
					JSONObject item=arr.getJSONObject(i);
					String tt=item.getString("title");
					// Keeps the title up to and including its first "周", so "A周B" becomes "A周". A
					// title without "周" makes indexOf return -1 and the result is "".
					wlist.setTitle(tt.substring(0, tt.indexOf("周")+1));
					wlist.setWeekId(item.getString("weekId"));
					list.add(wlist);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * Keyed by weekId and never cleared here, so a week fetched once is served from memory for the
	 * rest of the process.
	 */
	public static  Map<String,List<WeekMeets>> hashMap=new HashMap<String, List<WeekMeets>>();
	public static List<WeekMeets> getweekMeets(Context context,String token,String weekId){
		List<WeekMeets> list =new ArrayList<WeekMeets>();
		// A hit returns the cached list instance itself, so any caller that modifies it also
		// changes later results for that week. An empty cached list counts as a miss and triggers
		// another fetch.
		if(hashMap.get(weekId)!=null&&hashMap.get(weekId).size()>0){
			list=hashMap.get(weekId);
		}else{
			try {
				Logger.info("apps/oa/weekMeets?weekId="+weekId);
				Map<String,String> map=new HashMap<String,String>();
				map.put("token",token);
				map.put("weekId",weekId);
				JSONObject jsonObject = HttpClientUtil.getJsonByPost(context,  "apps/oa/weekMeets",map);
				Logger.info("json:\n"+jsonObject.toString());
				if(jsonObject!=null){
					JSONArray arr=jsonObject.getJSONArray("data");
					for(int i=0;i<arr.length();i++){
						WeekMeets wlist=new WeekMeets();
						JSONObject item=arr.getJSONObject(i);
						wlist.setTitle(item.getString("title"));
						wlist.setMeetDate(item.getString("meetdate"));
						wlist.setMeetEndTime(item.getString("meetendtime"));
						wlist.setMeetId(item.getString("meetid"));
						wlist.setMeetRoomName(item.getString("meetroomname"));
						wlist.setMeetStarTime(item.getString("meetstarttime"));
						wlist.setTableName(item.getString("tableName"));
						list.add(wlist);
					}
					// Reached only if every item parsed. If a getString call fails partway, the
					// list so far is returned but not cached.
					hashMap.put(weekId, list);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}
	public static Meet getMeetDetail(Context context,String token,String meetId,String tableName){
		Meet meet =new Meet();
		try {
			Map<String,String> map=new HashMap<String,String>();
			map.put("token",token);
			map.put("meetId",meetId);
			map.put("tableName",tableName);
			JSONObject jsonObject = HttpClientUtil.getJsonByPost(context, "apps/oa/meetDetail", map);
			Logger.info("json:\n"+jsonObject.toString());
			if(jsonObject!=null){
				// getString throws when a key is absent, so the fields set before the missing key
				// stay filled and the rest keep their defaults.
				JSONObject item = jsonObject.getJSONObject("data");
					meet.setTitle(item.getString("title"));
					meet.setContactNumber(item.getString("contactnumber"));
					meet.setContactUser(item.getString("contactuser"));
					meet.setDeptName(item.getString("deptname"));
					meet.setMaster(item.getString("master"));
					meet.setMeetDate(item.getString("meetdate"));
					meet.setMeetDemand(item.getString("meetdemand"));
					meet.setMeetEndTime(item.getString("meetendtime"));
					meet.setMeetMember(item.getString("meetmember"));
					meet.setMeetRoomName(item.getString("meetroomname"));
					meet.setMeetStarTime(item.getString("meetstarttime"));
					meet.setScale(item.getString("scale"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return meet;
	}
}
