/*
 * Stand-in for Umeng update (com.umeng.update.UmengUpdateListener).
 * This is a stand-in written from the app's callers only.
 */
package com.umeng.update;

/**
 * 检查更新结果：0 有更新，1 没有更新，3 超时
 */
public interface UmengUpdateListener {
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
