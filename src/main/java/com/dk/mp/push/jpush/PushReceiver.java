/*
 * Turns JPush broadcasts into locally stored messages and opens the matching message when the user
 * taps a notification. Registration IDs and custom messages are only logged. Each received
 * notification is stored as a Message through saveNotification and insertMessage, and the
 * generated message ID is kept in a static map under the notification ID. Opening a notification
 * removes that entry and shows the stored message, or first stores a fresh copy if none can be
 * found.
 */
package com.dk.mp.push.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.dk.mp.core.util.BroadcastUtil;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.TimeUtils;
import com.dk.mp.main.message.MessageDetailActivity;
import com.dk.mp.main.message.db.MessageDBHelper;
import com.dk.mp.main.message.entity.Message;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {

	// 通知ID 与已保存消息ID 的对应关系
	private static final Map<Integer, String> notificationMessageIds = new HashMap<Integer, String>();

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Logger.info("接收Registration Id : " + regId);
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
				.getAction())) {
			Logger.info("接收到推送下来的自定义消息: "
					+ bundle.getString(JPushInterface.EXTRA_MESSAGE));
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
				.getAction())) {
			Logger.info("接收到推送下来的通知");
			int notifactionId = bundle
					.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Logger.info("接收到推送下来的通知的ID: " + notifactionId);
			Message m = saveNotification(context, bundle);
			// The ID read here exists only because insertMessage assigned a random UUID to m
			// inside saveNotification.
			notificationMessageIds.put(notifactionId, m.getId());
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
				.getAction())) {
			Logger.info("用户点击打开了通知");
			// remove drops the entry so each notification ID resolves only once. A second open, or
			// any open after the process restarted and emptied the static map, gets null here.
			String id = notificationMessageIds.remove(bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
			// Both the fallback save and the detail screen happen only when DeviceUtil.checkNet
			// returns true. Otherwise nothing opens, and the entry removed above is already gone.
			if (DeviceUtil.checkNet(context)) {
				// This covers an open with no remembered ID, or a row that is no longer in the
				// database. A new copy is stored so the detail activity always receives an ID that
				// exists.
				if (id == null || new MessageDBHelper(context).getDetailById(id) == null) {
					id = saveNotification(context, bundle).getId();
				}
				Intent i = new Intent(context,MessageDetailActivity.class);
				i.putExtra("id", id);
				// 从非 Activity 的 Context 启动时需要指定此标志
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);
			}
		} else {
			Logger.info("Unhandled intent - " + intent.getAction());
		}
	}

	// 打印 intent extra 数据，并将通知保存为消息
	private static Message saveNotification(Context context,Bundle bundle) {
		// Fills a Message from the notification extras: the alert becomes the content, the title
		// becomes the name, and the "from" field of the extra JSON becomes the author. If that
		// JSON cannot be parsed or has no "from", the author falls back to the fixed label. If the
		// extra key is absent, the author stays unset.
		Message m = new Message();
		for (String key : bundle.keySet()) {
			Logger.info("===========key====="+key);
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				Logger.info("id:" + bundle.getInt(key));
				bundle.getInt(key);
			} else if ("cn.jpush.android.ALERT".equals(key)) {
				m.setContent(bundle.getString(key)+"");
				Logger.info("setContent:" + bundle.getString(key));
			} else if ("cn.jpush.android.NOTIFICATION_CONTENT_TITLE".equals(key)) {
				m.setName(bundle.getString(key)+"");
				Logger.info("setName:" + bundle.getString(key));
			} else if ("cn.jpush.android.EXTRA".equals(key)) {
				Logger.info("prarm:"+bundle.getString(key));
				try {
					JSONObject json = new JSONObject(bundle.getString(key));
					String from = json.getString("from");
					m.setAuthor(from);
				} catch (JSONException e) {
					e.printStackTrace();
					m.setAuthor("消息中心");
				}
			}
		}
		// The insert comes before the broadcasts so count and list listeners find the new row when
		// they refresh. It is also what gives m the ID returned to the caller.
		insertMessage(context, m);
		BroadcastUtil.sendBroadcast(context, "action.refreshCount");
		BroadcastUtil.sendBroadcast(context, "action.refreshMsm");
		return m;
	}

	/**
	 * Overwrites any status, ID, publish time and load time on m. The load time is epoch
	 * milliseconds as a string. The message is wrapped in a list because the helper's insert takes
	 * a list.
	 */
	public static void insertMessage(Context context,Message m){
		List<Message> temp = new ArrayList<Message>();
		m.setStatus(1);
		m.setId(UUID.randomUUID().toString());
		m.setPublishTime(TimeUtils.getNowTime());
		m.setLoadTime(new Date().getTime()+"");
		temp.add(m);
		MessageDBHelper helper = new MessageDBHelper(context);
		helper.insertMessage(temp);
	}
}
