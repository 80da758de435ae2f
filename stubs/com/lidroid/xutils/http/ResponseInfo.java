/*
 * Stand-in for xUtils 2's com.lidroid.xutils.http.ResponseInfo.
 * This is a stand-in written from the app's callers only.
 */
package com.lidroid.xutils.http;

/**
 * 请求的结果
 */
public class ResponseInfo<T> {
	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
