/*
 * Thin helpers that send an action-only broadcast and register a receiver for one action or
 * several.
 */
package com.dk.mp.core.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 广播工具，接收者注册在传入的Context上，由调用者自行unregisterReceiver
 */
public class BroadcastUtil {

	public static void sendBroadcast(Context context, String action) {
		Intent intent = new Intent();
		intent.setAction(action);
		context.sendBroadcast(intent);
	}

	public static void registerReceiver(Context context, BroadcastReceiver receiver, String action) {
		IntentFilter filter = new IntentFilter();
		filter.addAction(action);
		context.registerReceiver(receiver, filter);
	}

	/**
	 * All actions share one IntentFilter, so the receiver gets any of them and must read the
	 * intent's action to tell them apart. An empty array registers a filter that matches nothing.
	 */
	public static void registerReceiver(Context context, BroadcastReceiver receiver, String[] actions) {
		IntentFilter filter = new IntentFilter();
		for (String action : actions) {
			filter.addAction(action);
		}
		context.registerReceiver(receiver, filter);
	}
}
