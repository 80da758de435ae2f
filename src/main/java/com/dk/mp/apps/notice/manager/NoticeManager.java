/*
 * Serves notice lists and details from a local database first, going to the server only when a
 * network is available and the local data falls short. getNoticeList reads stored notices for a
 * given time and, if fewer than 20 come back, asks the server for the remainder and stores what it
 * gets. initNotice and updateNoticeList both pull updates since the time the helper reports as
 * last and store them, clearing the stored notices first when the server reports more than one
 * page. getDetail reads a notice from the database and fetches it from the server only when its
 * content is empty, writing the fetched notice back.
 */
package com.dk.mp.apps.notice.manager;

import android.content.Context;

import com.dk.mp.apps.notice.db.NoticeDBHelper;
import com.dk.mp.apps.notice.entity.Notice;
import com.dk.mp.apps.notice.http.NoticeHttpUtil;
import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;

import java.util.List;

/** 公告
 *
 */
public class NoticeManager {
	/**
	 * 获取 第一页数据
	 */
	public static List<Notice> getFirstPage(Context context){
		// The first page is a getNoticeList call with a null lastTime; if the database returns
		// rows, the server call uses the last row's load time instead of null.
		return getNoticeList(context, null);
	}

	/**
	 * 第一次加载
	 */
	public static void initNotice(Context context){
		if(DeviceUtil.checkNet(context)){
			NoticeDBHelper helper = new NoticeDBHelper(context);
			String time = helper.getLast();
			PageMsg pageMsg = NoticeHttpUtil.updateNoticeList(context,time);
			// When the update spans more than one page, the stored notices are deleted before
			// inserting, so afterwards only this returned page is stored.
			if(pageMsg.getTotalPages()>1){
				helper.delete();
			}
			helper.insertNotice(pageMsg.getList());
		}
	}


	/**
	 * 先从本地获取数据，不足20条且有网络时从服务器补充
	 * @param context 上下文
	 * @param lastTime 最后显示数据更新时间
	 * @return 本地与服务器返回的数据
	 */
	public static List<Notice> getNoticeList(Context context ,String lastTime){
		NoticeDBHelper helper = new NoticeDBHelper(context);
		List<Notice> list = helper.getNoticeList(context,lastTime);
		Logger.info("getNoticeList from db:"+list.size());
		// For example, 12 local rows with a network asks the server for 8 more; 20 or more local
		// rows, or no network, returns the local rows as they are.
		if(list.size()<20&&DeviceUtil.checkNet(context)){
			if(list.size()>0){
				// The server request continues from the last local row's load time, so the server
				// rows come after the local ones in the returned list.
				lastTime =list.get(list.size()-1).getLoadTime();
				Logger.info("getNoticeList from server:"+lastTime);
			}
			List<Notice> temp = NoticeHttpUtil.getNoticeList(context,lastTime,20-list.size());
			Logger.info("getNoticeList from server:"+temp.size());
			list.addAll(temp);
			helper = new NoticeDBHelper(context);
			// Server rows are stored so that later calls can find them locally.
			helper.insertNotice(temp);
		}
		return list;
	}

	/**
	 * Does the same as initNotice without the network check, and returns the PageMsg to the
	 * caller.
	 */
	public static PageMsg updateNoticeList(Context context, String time) {
		NoticeDBHelper helper = new NoticeDBHelper(context);
		PageMsg pageMsg = NoticeHttpUtil.updateNoticeList(context,time);
		if(pageMsg.getTotalPages()>1){
			helper.delete();
		}
		helper.insertNotice(pageMsg.getList());
		return pageMsg;
	}

	/**
	 * 获取 公告详情
	 * @param context 上下文
	 * @param id  公告ID
	 */
	public static Notice getDetail(Context context, String id) {
		Notice n = new Notice();
		NoticeDBHelper helper = new NoticeDBHelper(context);
		n = helper.getDetail(context, id);
		// The server is asked only when the stored notice has no content and there is a network; a
		// non-null result replaces the stored notice through updateNotice.
		if(!StringUtils.isNotEmpty(n .getContent()) && DeviceUtil.checkNet(context)){
			n = NoticeHttpUtil.getDetail(context, id);
			if(n != null){
				helper = new NoticeDBHelper(context);
				helper.updateNotice(n);
			}
		}
		return n;
	}

	public static void saveRead(Context context, String id) {
		NoticeDBHelper helper = new NoticeDBHelper(context);
		helper.saveRead(context, id);
	}
}
