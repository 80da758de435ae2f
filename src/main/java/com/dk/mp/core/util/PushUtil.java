/*
 * Checks push tags or aliases against a character whitelist and reports whether a network is
 * connected.
 */
package com.dk.mp.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.regex.Pattern;

/**
 * 推送工具
 */
public class PushUtil {

	/**
	 * 标签、别名只能含字母、数字、下划线、汉字和 @!#$&*+=.|
	 */
	public static boolean isValidTagAndAlias(String s) {
		Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_@!#$&*+=.|]+$");
		return p.matcher(s).matches();
	}

	/**
	 * 网络是否已连接
	 */
	public static boolean isConnected(Context context) {
		ConnectivityManager conn = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = conn.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
