/*
 * Stand-in for JPush's Android client (cn.jpush.android.api.JPushInterface).
 * This is a stand-in: no push service; the settings are kept in memory.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

/**
 * 推送接口替身：别名、标签、推送时间只保存在内存中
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

	private static String alias;
	private static Set<String> tags;
	private static Set<Integer> pushDays;
	private static int pushStartHour;
	private static int pushEndHour;

	/**
	 * 设置别名和标签，保存后以 code 0 回调
	 */
	public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
		JPushInterface.alias = alias;
		JPushInterface.tags = tags;
		callback.gotResult(0, alias, tags);
	}

	/**
	 * 设置允许推送的星期（0为周日）和时段
	 */
	public static void setPushTime(Context context, Set<Integer> weekDays, int startHour, int endHour) {
		pushDays = weekDays;
		pushStartHour = startHour;
		pushEndHour = endHour;
	}

	/** 替身：读回设置的别名 */
	public static String getAlias() {
		return alias;
	}

	/** 替身：读回设置的标签 */
	public static Set<String> getTags() {
		return tags;
	}

	/** 替身：读回允许推送的星期 */
	public static Set<Integer> getPushDays() {
		return pushDays;
	}

	/** 替身：读回推送开始时间 */
	public static int getPushStartHour() {
		return pushStartHour;
	}

	/** 替身：读回推送结束时间 */
	public static int getPushEndHour() {
		return pushEndHour;
	}
}
