/*
 * Stand-in for the Easemob 2.x chat SDK (com.easemob.EMCallBack).
 * This is a stand-in written from the app's callers only.
 */
package com.easemob;

/**
 * 异步操作的回调
 */
public interface EMCallBack {
	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
