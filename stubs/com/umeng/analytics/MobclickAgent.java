/*
 * Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent).
 * This is a stand-in: it records and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

/**
 * 统计替身：所有方法都不做任何事
 */
public class MobclickAgent {

	public static void setDebugMode(boolean debug) {
	}

	public static void openActivityDurationTrack(boolean open) {
	}

	/**
	 * Records nothing here, unlike Umeng, which tracks the session.
	 */
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
