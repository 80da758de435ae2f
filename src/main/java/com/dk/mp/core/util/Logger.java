/*
 * Routes info and error logs to android.util.Log under the single tag "mp". String.valueOf turns a
 * null message into "null".
 */
package com.dk.mp.core.util;

import android.util.Log;

/**
 * 日志输出，统一使用一个tag
 */
public class Logger {
	private static final String TAG = "mp";

	public static void info(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void error(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}

	public static void error(String msg, Throwable e) {
		Log.e(TAG, String.valueOf(msg), e);
	}
}
