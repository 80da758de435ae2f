/*
 * Fetches announcements from three server endpoints by POST and turns the JSON replies into Notice
 * objects. Each public method builds a parameter map, calls HttpClientUtil.getJsonByPost, unwraps
 * the reply under the "jsonp" key, and passes the payload to getNotices or getNoticeByJSONObject.
 * Failures never reach the caller: any exception is printed, and the caller gets an empty list or
 * null instead. List parsing drops single malformed items rather than failing the whole page.
 */
package com.dk.mp.apps.notice.http;

import android.content.Context;

import com.dk.mp.apps.notice.entity.Notice;
import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.http.HttpClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 公告网络请求
 */
public class NoticeHttpUtil {

	/**
	 * 获取比time新的公告，time为空时取最新一页
	 * 
	 * @param context
	 * @param time 最新一条公告的更新时间
	 * @return 总页数和公告列表，失败时列表为空
	 */
	public static PageMsg updateNoticeList(Context context, String time) {
		PageMsg p = new PageMsg();
		List<Notice> list = new ArrayList<Notice>();
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("firstTime", time);
			JSONObject json = HttpClientUtil.getJsonByPost(context, "apps/notice/list", params);
			if (json != null) {
				// A reply without jsonp, data, totalPages or list throws here and is caught below.
				// If totalPages parses but list does not, the page count stays set while the list
				// stays empty.
				JSONObject data = json.getJSONObject("jsonp").getJSONObject("data");
				p.setTotalPages(data.getLong("totalPages"));
				list = getNotices(data.getJSONArray("list"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Set after the try so the PageMsg carries a non-null list even when the request or
		// parsing failed.
		p.setList(list);
		return p;
	}

	/**
	 * 获取比lastTime早的公告，lastTime为空时取最新的
	 * 
	 * @param context
	 * @param lastTime 最后一条公告的更新时间
	 * @param size 条数
	 * @return 公告列表，失败时为空
	 */
	public static List<Notice> getNoticeList(Context context, String lastTime, int size) {
		List<Notice> list = new ArrayList<Notice>();
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("lastTime", lastTime);
			// size is sent as decimal text, so 20 becomes "20". No range check is made here.
			params.put("size", String.valueOf(size));
			JSONObject json = HttpClientUtil.getJsonByPost(context, "apps/notice/pageList", params);
			if (json != null) {
				// Unlike the list endpoint, this reply puts the array directly under data and has
				// no page count.
				list = getNotices(json.getJSONObject("jsonp").getJSONArray("data"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 获取公告详情
	 * 
	 * @param context
	 * @param id 公告ID
	 * @return 失败时返回null
	 */
	public static Notice getDetail(Context context, String id) {
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("id", id);
			JSONObject json = HttpClientUtil.getJsonByPost(context, "apps/notice/detail", params);
			if (json != null) {
				Logger.info(json.toString());
				// Also returns null when the data object lacks any field, because
				// getNoticeByJSONObject discards partial notices.
				return getNoticeByJSONObject(json.getJSONObject("jsonp").getJSONObject("data"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 解析公告列表，跳过缺字段的公告
	 */
	private static List<Notice> getNotices(JSONArray array) throws Exception {
		List<Notice> list = new ArrayList<Notice>();
		// A null from getNoticeByJSONObject is skipped, so the result can be shorter than the
		// array. An element that is not an object throws instead, and that aborts the whole list.
		for (int i = 0; i < array.length(); i++) {
			Notice notice = getNoticeByJSONObject(array.getJSONObject(i));
			if (notice != null) {
				list.add(notice);
			}
		}
		return list;
	}

	/**
	 * 解析一条公告，缺少任一字段时返回null；新公告为未读
	 */
	private static Notice getNoticeByJSONObject(JSONObject object) {
		Notice notice = new Notice();
		try {
			notice.setId(object.getString("id"));
			notice.setName(object.getString("title"));
			notice.setAuthor(object.getString("author"));
			notice.setPublishTime(object.getString("publishTime"));
			notice.setContent(object.getString("content"));
			notice.setDesc(object.getString("desc"));
			notice.setLoadTime(object.getString("loadTime"));
			// Every parsed notice is marked unread, whatever the server sent.
			notice.setStatus(1);
		} catch (Exception e) {
			e.printStackTrace();
			// A notice missing even one key, for example desc, is dropped whole rather than kept
			// with gaps.
			notice = null;
		}
		return notice;
	}
}
