/*
 * Sends an empty broadcast that carries just the given action, through the supplied context.
 */
package com.easemob.chatuidemo.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 广播工具，与com.dk.mp.core.util.BroadcastUtil同样用Context发送，那边注册的接收者都能收到
 */
public class BroadcastUtil {

	public static void sendBroadcast(Context context, String action) {
		Intent intent = new Intent();
		intent.setAction(action);
		context.sendBroadcast(intent);
	}
}
