/*
 * Opens another installed app by package name through the package manager's launch intent. When
 * the package has no launchable entry, it shows a short toast instead.
 */
package com.dk.mp.core.app;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

/**
 * 第三方应用
 */
public class ApkManager {

	/**
	 * 启动已安装的第三方应用，未安装时提示
	 */
	public static void startApkActivity(Activity activity, String packageName) {
		Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent != null) {
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity, "未安装该应用", Toast.LENGTH_SHORT).show();
		}
	}
}
