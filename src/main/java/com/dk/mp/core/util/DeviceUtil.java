/*
 * Gathers device queries and intents: connectivity and network type from ConnectivityManager, the
 * app version from the package manager, screen size from display metrics, and the dial and SMS
 * screens. The intent helpers add FLAG_ACTIVITY_NEW_TASK so they can start from a non-activity
 * context.
 */
package com.dk.mp.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

/**
 * 设备相关工具（不做界面操作，可在子线程、广播接收者中调用）
 */
public class DeviceUtil {

	/**
	 * 检查网络是否可用
	 */
	public static boolean checkNet(Context context) {
		ConnectivityManager conn = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = conn.getActiveNetworkInfo();
		// A null active network means no connection. A network that exists but is still connecting
		// also counts as unavailable.
		return info != null && info.isConnected();
	}

	/**
	 * 打开拨号界面
	 */
	public static void call(Context context, String tel) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 打开发短信界面
	 */
	public static void sms(Context context, String tel, String body) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + tel));
		// "sms_body" is the extra the SMS app reads to prefill the message text.
		intent.putExtra("sms_body", body);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Shared by both version getters. A missing package returns null, which they map to 0 and "".
	 */
	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 版本号，取不到时为0
	 */
	public static int getVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info != null ? info.versionCode : 0;
	}

	/**
	 * 版本名称，取不到时为空串
	 */
	public static String getVersionName(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info != null ? info.versionName : "";
	}

	public static String getPackage(Context context) {
		return context.getPackageName();
	}

	/**
	 * 访问方式：当前网络类型（wifi、mobile），无网络为空串
	 */
	public static String getVisitMode(Context context) {
		ConnectivityManager conn = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = conn.getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			// Any connected type other than WIFI, such as ethernet, is reported as "mobile".
			return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
		}
		return "";
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
