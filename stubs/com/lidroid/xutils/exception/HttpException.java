/*
 * Stand-in for xUtils 2's com.lidroid.xutils.exception.HttpException.
 * This is a stand-in written from the app's callers only.
 */
package com.lidroid.xutils.exception;

/**
 * 请求失败：服务器的状态码或网络异常
 */
public class HttpException extends Exception {
	private static final long serialVersionUID = 1L;

	public HttpException(int exceptionCode, String msg) {
		// The status code is kept only in the message, while xUtils also returns it from
		// getExceptionCode.
		super(exceptionCode + " " + msg);
	}

	public HttpException(Throwable cause) {
		super(cause);
	}
}
