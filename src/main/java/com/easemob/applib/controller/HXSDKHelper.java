/*
 * Shows an incoming chat message as a status-bar notification. getInstance lazily creates one
 * shared helper, and its HXNotifier builds a notification titled with the sender. Each
 * notification is posted under one fixed id, so a new one replaces the last.
 */
package com.easemob.applib.controller;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.dk.mp.core.R;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.MpApplication;

/**
 * 聊天SDK帮助类：提供新消息通知
 */
public class HXSDKHelper {
	private static HXSDKHelper instance;
	private HXNotifier notifier = new HXNotifier();

	/**
	 * Synchronized so that two threads calling this for the first time at once still create only
	 * one helper.
	 */
	public static synchronized HXSDKHelper getInstance() {
		if (instance == null) {
			instance = new HXSDKHelper();
		}
		return instance;
	}

	public HXNotifier getNotifier() {
		return notifier;
	}

	/**
	 * 新消息通知：在通知栏显示发送人和内容
	 */
	public static class HXNotifier {
		/** 通知id，新通知覆盖旧的 */
		private static final int NOTIFY_ID = 341;

		public void onNewMsg(EMMessage message) {
			Context context = MpApplication.getInstance();
			// Only TXT bodies are cast to TextMessageBody; any other message type shows the
			// newnotify string instead of its body.
			String content = message.getType() == EMMessage.Type.TXT
					? ((TextMessageBody) message.getBody()).getMessage()
					: context.getString(R.string.newnotify);
			Notification notification = new Notification.Builder(context)
					.setSmallIcon(R.drawable.group_icon)
					.setContentTitle(message.getFrom())
					.setContentText(content)
					.setAutoCancel(true)
					.build();
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			manager.notify(NOTIFY_ID, notification);
		}
	}
}
