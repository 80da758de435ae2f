/*
 * Stand-in for Bmob's old v3 Android API (cn.bmob.v3.listener.FindListener).
 * This is a stand-in written from the app's callers only.
 */
package cn.bmob.v3.listener;

import java.util.List;

/**
 * 查询结果回调
 */
public abstract class FindListener<T> {

	public abstract void onSuccess(List<T> list);

	public abstract void onError(int code, String msg);
}
