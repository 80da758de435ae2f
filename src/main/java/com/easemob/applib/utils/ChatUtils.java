/*
 * Builds the list of recent group chats from the chat SDK's conversations, skipping any that are
 * not group chats. Each MyGroup is filled from its conversation and from the locally known group,
 * and the list is sorted newest first.
 */
package com.easemob.applib.utils;

import android.content.Context;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 聊天工具
 */
public class ChatUtils {

	/**
	 * 最近的群组会话：每个群聊会话一个MyGroup（名称取本地群组，没有时为群组id），
	 * 带最后一条消息和未读数，按最后一条消息时间倒序，没有消息的排在后面
	 */
	public static List<MyGroup> loadConversationsWithRecentChat(Context context) {
		List<MyGroup> list = new ArrayList<MyGroup>();
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
			if (conversation.getType() != EMConversation.EMConversationType.GroupChat) {
				continue;
			}
			MyGroup myGroup = new MyGroup();
			myGroup.setId(conversation.getUserName());
			EMGroup group = EMChatManager.getInstance().getGroup(conversation.getUserName());
			// When no local group is found, the name falls back to the conversation's user name,
			// which is also what setId stored as the group id.
			myGroup.setName(group != null ? group.getGroupName() : conversation.getUserName());
			myGroup.seteMMessage(conversation.getLastMessage());
			myGroup.setUnreadMsgCount(conversation.getUnreadMsgCount());
			list.add(myGroup);
		}
		Collections.sort(list, new Comparator<MyGroup>() {
			@Override
			public int compare(MyGroup lhs, MyGroup rhs) {
				// A conversation with no last message counts as time 0, so it sorts after every
				// real message; for example, times 5, 0 and 9 come out as 9, 5, 0.
				long l = lhs.geteMMessage() == null ? 0 : lhs.geteMMessage().getMsgTime();
				long r = rhs.geteMMessage() == null ? 0 : rhs.geteMMessage().getMsgTime();
				// Comparing instead of subtracting keeps two long timestamps from overflowing the
				// int result.
				return l == r ? 0 : (l > r ? -1 : 1);
			}
		});
		return list;
	}
}
