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
