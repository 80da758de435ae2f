/*
 * Stand-in for the Easemob 2.x chat SDK (com.easemob.chat.EMConversation).
 * This is a stand-in: messages are kept in memory.
 */
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * 与一个用户或一个群组的会话
 */
public class EMConversation {

	public enum EMConversationType {
		Chat, GroupChat, ChatRoom
	}

	private String userName;
	private EMConversationType type;
	/**
	 * Messages here live only in this list and vanish with the process, unlike the Easemob SDK,
	 * which keeps conversations in a local database.
	 */
	private final List<EMMessage> messages = new ArrayList<EMMessage>();
	private int unreadMsgCount;

	EMConversation(String userName, EMConversationType type) {
		this.userName = userName;
		this.type = type;
	}

	/** 对方用户名或群组id */
	public String getUserName() {
		return userName;
	}

	public EMConversationType getType() {
		return type;
	}

	public synchronized int getUnreadMsgCount() {
		return unreadMsgCount;
	}

	/** 全部消息，按收发先后 */
	public synchronized List<EMMessage> getAllMessages() {
		return new ArrayList<EMMessage>(messages);
	}

	/** 最后一条消息，没有则为 null */
	public synchronized EMMessage getLastMessage() {
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	/** 未读数清零 */
	public synchronized void resetUnreadMsgCount() {
		unreadMsgCount = 0;
	}

	synchronized void addMessage(EMMessage message) {
		messages.add(message);
		if (message.direct == EMMessage.Direct.RECEIVE) {
			unreadMsgCount++;
		}
	}

	synchronized void clear() {
		messages.clear();
		unreadMsgCount = 0;
	}
}
