/*
 * Stand-in for Umeng update (com.umeng.update.UmengUpdateAgent).
 * This is a stand-in: every check answers "no update" (status 1).
 */
package com.umeng.update;

import android.content.Context;

/**
 * 自动更新替身：检查结果总是“没有更新”
 */
public class UmengUpdateAgent {
	/** 没有更新 */
	private static final int STATUS_NO_UPDATE = 1;

	private static UmengUpdateListener listener;

	/**
	 * 是否自动弹框；替身从不弹框
	 */
	public static void setUpdateAutoPopup(boolean popup) {
	}

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	/**
	 * 检查更新，结果交给监听器
	 */
	public static void update(Context context) {
		// Answers at once with no update and a null response, where Umeng asks its server and
		// calls back later.
		if (listener != null) {
			listener.onUpdateReturned(STATUS_NO_UPDATE, null);
		}
	}

	/**
	 * 弹出更新对话框；没有更新时不会被调用，替身什么也不做
	 */
	public static void showUpdateDialog(Context context, UpdateResponse updateInfo) {
	}
}
