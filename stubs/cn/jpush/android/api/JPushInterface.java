/*
 * Stand-in for JPush's Android client (cn.jpush.android.api.JPushInterface).
 * This is a stand-in: there is no push service, so settings take effect nowhere.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

/**
 * 推送接口替身：没有推送服务，设置不生效
 */
public class JPushInterface {
	/** 注册成功广播 */
	public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
	/** 自定义消息广播 */
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	/** 收到通知广播 */
	public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	/** 用户打开通知广播 */
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

	public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
	public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
	public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

	/**
	 * 设置别名和标签，以 code 0（成功）回调
	 */
	public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
		callback.gotResult(0, alias, tags);
	}

	/**
	 * 设置允许推送的星期（0为周日）和时段
	 */
	public static void setPushTime(Context context, Set<Integer> weekDays, int startHour, int endHour) {
	}
}
