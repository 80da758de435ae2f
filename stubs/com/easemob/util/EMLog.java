/*
 * Stand-in for the Easemob 2.x chat SDK (com.easemob.util.EMLog).
 * This is a stand-in written from the app's callers only.
 */
package com.easemob.util;

import android.util.Log;

/**
 * 日志
 */
public class EMLog {

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
