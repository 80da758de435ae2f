/*
 * Static entry points for the message center, each creating a fresh MessageDBHelper because every
 * helper call closes its database. Status 1 means unread and 0 read throughout: counts and pages
 * pick a status, marking read writes 0, and welcome inserts an unread message. Batch operations
 * take checked positions from MessageAdapter and turn them into message ids through the list that
 * was shown.
 */
package com.dk.mp.main.message.manager;

import android.content.Context;

import com.dk.mp.core.util.TimeUtils;
import com.dk.mp.main.message.db.MessageDBHelper;
import com.dk.mp.main.message.entity.Message;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 消息中心.消息只保存在本地（推送接收时保存）
 */
public class MessageManager {

	/**
	 * 未读消息条数
	 * @param context
	 * @return 条数
	 */
	public static int getCountOfNotRead(Context context) {
		return new MessageDBHelper(context).getCount(1);
	}

	/**
	 * 标记为已读
	 * @param context
	 * @param id 消息id
	 */
	public static void saveRead(Context context, String id) {
		// Wraps the single id in a list so the batch updateStatus serves this case too.
		List<String> ids = new ArrayList<String>();
		ids.add(id);
		new MessageDBHelper(context).updateStatus(ids, 0);
	}

	/**
	 * 选中的消息标记为已读
	 * @param context
	 * @param checked 选中的位置
	 * @param list 列表中的消息
	 */
	public static void saveRead(Context context, List<Integer> checked, List<Message> list) {
		new MessageDBHelper(context).updateStatus(getIds(checked, list), 0);
	}

	/**
	 * 消息详情
	 * @param context
	 * @param id 消息id
	 * @return 消息，不存在时为null
	 */
	public static Message getDetail(Context context, String id) {
		return new MessageDBHelper(context).getDetailById(id);
	}

	/**
	 * 已读消息，每页20条，最新的在前
	 * @param context
	 * @param lastLoadTime 上一页最后一条的保存时间，null取第一页
	 * @return 消息列表
	 */
	public static List<Message> getMessageListByRead(Context context, String lastLoadTime) {
		return new MessageDBHelper(context).getMessageList(0, lastLoadTime);
	}

	/**
	 * 未读消息，每页20条，最新的在前
	 * @param context
	 * @param lastLoadTime 上一页最后一条的保存时间，null取第一页
	 * @return 消息列表
	 */
	public static List<Message> getMessageListByNotRead(Context context, String lastLoadTime) {
		return new MessageDBHelper(context).getMessageList(1, lastLoadTime);
	}

	/**
	 * 删除选中的消息
	 * @param context
	 * @param checked 选中的位置
	 * @param list 列表中的消息
	 */
	public static void delete(Context context, List<Integer> checked, List<Message> list) {
		new MessageDBHelper(context).delete(getIds(checked, list));
	}

	/**
	 * 保存一条欢迎消息（未读）
	 * @param context
	 */
	public static void welcome(Context context) {
		Message m = new Message();
		m.setId(UUID.randomUUID().toString());
		m.setName("欢迎使用移动校园");
		m.setContent("欢迎使用移动校园！学校的通知、提醒等消息会推送到这里。");
		m.setAuthor("消息中心");
		m.setStatus(1);
		m.setPublishTime(TimeUtils.getNowTime());
		// Current time in milliseconds as a string, so the welcome message sorts newest and lands
		// on the first page.
		m.setLoadTime(new Date().getTime() + "");
		List<Message> temp = new ArrayList<Message>();
		temp.add(m);
		new MessageDBHelper(context).insertMessage(temp);
	}

	private static List<String> getIds(List<Integer> checked, List<Message> list) {
		List<String> ids = new ArrayList<String>();
		for (int i = 0; i < checked.size(); i++) {
			// Each checked position indexes list, so list must be the one the adapter displayed; a
			// position outside it throws.
			ids.add(list.get(checked.get(i)).getId());
		}
		return ids;
	}
}
