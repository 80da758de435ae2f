/*
 * Fetches salary-query notices from the server and turns each JSON record into a Notice.
 * getNoticeList and getDetail both send a GET through HttpClientUtil and pass each record to
 * getNoticeByJSONObject, which sets status 1 and returns null if any field is missing. Network and
 * parse errors are printed and caught, so callers get an empty or partial list, or null, rather
 * than an exception.
 */
package com.dk.mp.apps.querysalary.http;

import android.content.Context;

import com.dk.mp.apps.querysalary.entity.Notice;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.http.HttpClientUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 通知的发布网络请求
 * 
 * @ClassName NoticeHttpUtil
 */ 
public class NoticeHttpUtil {
	/**
	 * 获取通知列表
	 * @param mContext
	 * @param lastTime
	 * @return
	 */
	public static List<Notice> getNoticeList(Context mContext,String lastTime){
		List<Notice> list = new ArrayList<Notice>();
		try {
			JSONObject json = HttpClientUtil.getJsonByGet(mContext, "apps/salaryquery/getList?lastTime=" + lastTime);
			if (json != null) {
				// If the reply has no "data" array, getJSONArray throws and the catch below
				// returns the list built so far, which is empty here.
				JSONArray jsonArray = json.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					Notice notice = getNoticeByJSONObject(jsonArray.getJSONObject(i));
					// A record that fails to parse comes back null and is skipped, so one bad
					// record does not drop the others.
					if (notice != null) {
						list.add(notice);
					}
				}
			
			
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * 通知详情获取
	 * 
	 * @param mContext
	 * @param id
	 * @return
	 */
	public static Notice getDetail(Context mContext,String id){
		try{
			JSONObject  json= HttpClientUtil.getJsonByGet(mContext,"apps/salaryquery/getDetail?idNotice="+id);
			if(json!=null){
				Logger.info(json.toString());
				// A missing "data" object throws here, and the method then falls through to return
				// null.
				JSONObject jsonObject = json.getJSONObject("data");
				Notice notice = getNoticeByJSONObject(jsonObject);
				return notice;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Every field is read with getString, which throws when a key is absent, so all seven keys
	 * must be present for a record to count.
	 */
	private static Notice getNoticeByJSONObject(JSONObject jsonObject) {
		Notice notice = new Notice();
		try {
			notice.setId(jsonObject.getString("id"));//设置Id
			notice.setName(jsonObject.getString("title"));//设置标题
			notice.setAuthor(jsonObject.getString("author"));//设置发布人
			notice.setPublishTime(jsonObject.getString("publishTime"));//设置发布时间
			notice.setContent(jsonObject.getString("content"));//设置发布内容
			notice.setDesc(jsonObject.getString("desc"));//设置通知描述
			notice.setLoadTime(jsonObject.getString("loadTime"));//设置更新时间
			notice.setStatus(1);//设置通知状态
		} catch (Exception e) {
			e.printStackTrace();
			// Returning null lets getNoticeList drop this record and lets getDetail report
			// failure.
			notice = null;
		}
		return notice;
	}
}
