/*
 * Stand-in for the Easemob 2.x chat SDK (com.easemob.chat.EMGroupManager).
 * This is a stand-in: groups live in EMChatManager's memory.
 */
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

/**
 * 群组管理
 */
public class EMGroupManager {
	private static EMGroupManager instance;

	public static synchronized EMGroupManager getInstance() {
		if (instance == null) {
			instance = new EMGroupManager();
		}
		return instance;
	}

	/**
	 * 当前用户加入群组
	 * @throws EaseMobException 群组不存在
	 */
	public void joinGroup(String groupId) throws EaseMobException {
		// Joins only within EMChatManager's memory here, where the Easemob SDK asks its chat
		// server.
		EMChatManager.getInstance().joinGroup(groupId);
	}
}
