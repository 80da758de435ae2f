/*
 * Fetches the email count through EmailHttp on the calling thread and stores it in shared
 * preferences under the key email_count.
 */
package com.dk.mp.apps.email.utils;

import android.content.Context;

import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;

public class EmailUtil {
	private static CoreSharedPreferencesHelper helper;

	public static void getUnReaderCount(Context context){
		helper=new CoreSharedPreferencesHelper(context);
		// 获取邮件总数
		helper.setValue("email_count", EmailHttp.getEmailCount(context));
	}
}
