/*
 * Fetches office notice data from the server with HttpClientUtil posts and turns the JSON replies
 * into entity objects. getNoticeTypeMsg sends the stored user id and password and gets back the
 * category list plus a token, which callers pass to getNoticeList and getNoticeDetail as their
 * "token" field. Each method prints and swallows JSONException, so callers get whatever was parsed
 * before the failure instead of an exception.
 */
package com.dk.mp.apps.oanotice.http;

import android.content.Context;

import com.dk.mp.apps.oanotice.entity.FuJian;
import com.dk.mp.apps.oanotice.entity.NoticeDetail;
import com.dk.mp.apps.oanotice.entity.NoticeList;
import com.dk.mp.apps.oanotice.entity.NoticeType;
import com.dk.mp.apps.oanotice.entity.NoticeTypeMsg;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.http.HttpClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtil {
	/**
	 * 获取公告类别信息列表
	 */
	public static NoticeTypeMsg getNoticeTypeMsg(Context context) {
		// Never returns null; on a null reply the result holds an empty list and no token.
		NoticeTypeMsg dt = new NoticeTypeMsg();
		List<NoticeType> operatelist = new ArrayList<NoticeType>();
		Map<String, String> map = new HashMap<String, String>();
		CoreSharedPreferencesHelper sharedPreferencesHelper = new CoreSharedPreferencesHelper(
				context);
		// getUser()[1] is sent as the password, so the stored user array needs at least two
		// entries.
		map.put("uid", sharedPreferencesHelper.getUserInfo().getIdUser());
		map.put("psw", sharedPreferencesHelper.getUser()[1]);
		map.put("osType", "ANDROID");
		JSONObject jb = HttpClientUtil.getJsonByPost(context,
				"apps/oa/getNoticeType", map);
		if (jb != null) {
			JSONArray ja;
			try {
				// The token is read before the list, so a reply with a token but a malformed list
				// still yields the token.
				dt.setToken(jb.getJSONObject("data").getString("token"));
				ja = jb.getJSONObject("data").getJSONArray("list");
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jb2 = ja.getJSONObject(i);
					NoticeType noticetype = new NoticeType();
					noticetype.setId(jb2.getString("id"));
					noticetype.setName(jb2.getString("name"));
					// org.json getString throws on a missing key, which ends the loop and keeps
					// only the earlier categories.
					operatelist.add(noticetype);

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Set outside the try so a list is attached even after a parse failure.
		dt.setList(operatelist);
		return dt;
	}

	/**
	 * Uses the token from getNoticeTypeMsg and forwards type, time and flag unchanged; the result
	 * is empty when the reply is null or malformed.
	 */
	public static List<NoticeList> getNoticeList(Context context, String token,
			String type, String time, String flag) {
		List<NoticeList> operatelist = new ArrayList<NoticeList>();
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", token);
		map.put("type", type);
		map.put("time", time);
		map.put("flag", flag);
		JSONObject jb = HttpClientUtil.getJsonByPost(context,
				"apps/oa/getNoticeList", map);
		try {
			if (jb != null) {
				// Here data is a plain array, unlike getNoticeTypeMsg where it is an object
				// holding token and list.
				JSONArray ja = jb.getJSONArray("data");
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jb2 = ja.getJSONObject(i);
					NoticeList noticereplyinfo = new NoticeList();
					noticereplyinfo.setDEPTNAME(jb2.getString("deptname"));
					noticereplyinfo.setEMPID(jb2.getString("empid"));
					noticereplyinfo.setEMPNAME(jb2.getString("empname"));
					noticereplyinfo.setID(jb2.getString("id"));
					noticereplyinfo.setPUBLISHDATE(jb2
							.getString("publishdate"));
					noticereplyinfo.setTIMESTAMP(jb2.getString("timestamp"));
					noticereplyinfo.setTITLE(jb2.getString("title"));
					operatelist.add(noticereplyinfo);

				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return operatelist;
	}
	
	/**
	 * Header fields are filled in order, so a missing key leaves the fields after it unset.
	 */
	public static NoticeDetail getNoticeDetail(Context context, String token,String id){
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", token);
		map.put("id", id);
		NoticeDetail nd = new NoticeDetail();
		List<FuJian> operatelist = new ArrayList<FuJian>();
		JSONObject jb = HttpClientUtil.getJsonByPost(context,
				"apps/oa/getNoticeDetail", map);
		JSONObject jb2;
		JSONArray ja;
		JSONObject jb3;
		if (jb != null) {
			try {
				jb2 = jb.getJSONObject("data");
				nd.setDEPTNAME(jb2.getString("deptname"));
				nd.setEMPID(jb2.getString("empid"));
				nd.setEMPNAME(jb2.getString("empname"));
				nd.setID(jb2.getString("id"));
				nd.setPUBLISHDATE(jb2.getString("publishdate"));
				nd.setTITLE(jb2.getString("title"));
				nd.setCONTENT(jb2.getString("content"));
				// Attachments are read only after every header field succeeded.
				ja = jb.getJSONObject("data").getJSONArray("fj");
				for(int i = 0; i < ja.length(); i++){
					jb3 = ja.getJSONObject(i);
					FuJian fj = new FuJian();
					fj.setId(jb3.getString("id"));
					fj.setName(jb3.getString("name"));
					fj.setSize(jb3.getString("size"));
					fj.setUrl(jb3.getString("url"));
					operatelist.add(fj);
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}	
		}
		// Always set, and empty when the request or parsing failed.
		nd.setFj(operatelist);
		return nd;
	}

}
