/*
 * Serves notice details from the local database first. It asks the server only when the stored
 * content is empty and the device is online, and it writes a fetched notice back to the database.
 * It also marks notices as read locally through NoticesDBHelper.
 */
package com.dk.mp.apps.querysalary.manager;

import android.content.Context;

import com.dk.mp.apps.querysalary.db.NoticesDBHelper;
import com.dk.mp.apps.querysalary.entity.Notice;
import com.dk.mp.apps.querysalary.http.NoticeHttpUtil;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.StringUtils;

/**
 * 业务处理
 *
 */
public class NoticeManager {

	/**
	 * 获取通知详情
	 * 
	 * @param mContext
	 * @param id
	 * @return
	 */
	public static Notice getDetail(Context mContext, String id) {
		Notice notice = new Notice();
		NoticesDBHelper dbHelper = new NoticesDBHelper(mContext);

		notice = dbHelper.getDetail(mContext, id);
		// The database result is used without a null check, so dbHelper.getDetail is expected to
		// return a Notice object even when nothing is stored.
		if (!StringUtils.isNotEmpty(notice.getContent())) {// 本地无内容或无本地数据
			boolean checkNetState = DeviceUtil.checkNet(mContext);
			if (checkNetState) {
				// If the fetch fails, this replaces the local record with null, and the caller
				// receives null.
				notice = NoticeHttpUtil.getDetail(mContext, id);
				// 获取内容数据存入数据库
				if (notice != null) {
					NoticesDBHelper dbHelper2 = new NoticesDBHelper(mContext);
					// 存入数据库
					dbHelper2.updateNotice(notice);
				}
			}
		}
		return notice;
	}

	/**
	 * 用户点击一次 表示已读
	 * 
	 * @param mContext
	 * @param id
	 */
	public static void saveRead(Context mContext, String id) {
		NoticesDBHelper dbHelper = new NoticesDBHelper(mContext);
		dbHelper.saveRead(mContext, id);
	}
}
