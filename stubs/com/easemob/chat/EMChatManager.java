/*
 * Stand-in for the Easemob 2.x chat SDK (com.easemob.chat.EMChatManager).
 * This is a stand-in: the "chat server" (accounts, groups) and the local store (groups,
 * conversations) are kept in memory; callbacks run on the calling thread.
 */
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 聊天管理：帐号、登录、群组和会话
 */
public class EMChatManager {
	/** 用户已存在 */
	private static final int USER_ALREADY_EXISTS = -1015;
	/** 用户名或密码错误 */
	private static final int INVALID_PASSWORD_USERNAME = -1005;
	/** 群组不存在 */
	private static final int GROUP_NOT_EXIST = -1006;
	/** 未登录 */
	private static final int NOT_LOGIN = -1001;

	private static EMChatManager instance;

	/** 服务器上的帐号：用户名 → 密码 */
	private final Map<String, String> accounts = new HashMap<String, String>();
	/** 服务器上的群组 */
	private final Map<String, EMGroup> serverGroups = new HashMap<String, EMGroup>();
	/** 本地群组 */
	private final Map<String, EMGroup> localGroups = new HashMap<String, EMGroup>();
	/** 本地会话：对方用户名或群组id → 会话 */
	private final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
	private final Map<EMEventListener, List<EMNotifierEvent.Event>> eventListeners = new HashMap<EMEventListener, List<EMNotifierEvent.Event>>();
	private final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();
	private String currentUser;

	public static synchronized EMChatManager getInstance() {
		if (instance == null) {
			instance = new EMChatManager();
		}
		return instance;
	}

	/**
	 * 在服务器上注册帐号
	 * @throws EaseMobException 用户已存在时错误码为 -1015
	 */
	public synchronized void createAccountOnServer(String userName, String password) throws EaseMobException {
		if (accounts.containsKey(userName)) {
			throw new EaseMobException(USER_ALREADY_EXISTS, "user already exists");
		}
		accounts.put(userName, password);
	}

	/**
	 * 登录，结果交给回调
	 */
	public void login(String userName, String password, EMCallBack callback) {
		boolean ok;
		synchronized (this) {
			ok = userName != null && password != null && password.equals(accounts.get(userName));
			if (ok) {
				currentUser = userName;
			}
		}
		if (ok) {
			callback.onSuccess();
		} else {
			callback.onError(INVALID_PASSWORD_USERNAME, "invalid user or password");
		}
	}

	/**
	 * 退出登录；callback 可以为 null
	 */
	public void logout(EMCallBack callback) {
		synchronized (this) {
			currentUser = null;
		}
		if (callback != null) {
			callback.onSuccess();
		}
	}

	/** 加载本地群组（替身的本地数据一直在内存中） */
	public void loadAllLocalGroups() {
	}

	/** 加载本地会话（替身的本地数据一直在内存中） */
	public void loadAllConversations() {
	}

	/**
	 * 从服务器取当前用户加入的群组，并保存到本地
	 */
	public synchronized List<EMGroup> fetchJoinedGroupsFromServer() throws EaseMobException {
		List<EMGroup> list = new ArrayList<EMGroup>();
		for (EMGroup group : serverGroups.values()) {
			if (group.getMembers().contains(currentUser)) {
				EMGroup copy = copyOf(group);
				localGroups.put(copy.getGroupId(), copy);
				list.add(copy);
			}
		}
		return list;
	}

	/**
	 * 从服务器取群组信息
	 * @throws EaseMobException 群组不存在
	 */
	public synchronized EMGroup fetchGroupFromServer(String groupId) throws EaseMobException {
		EMGroup group = serverGroups.get(groupId);
		if (group == null) {
			throw new EaseMobException(GROUP_NOT_EXIST, "group not exist: " + groupId);
		}
		return copyOf(group);
	}

	public synchronized void createOrUpdateLocalGroup(EMGroup group) {
		localGroups.put(group.getGroupId(), group);
	}

	/** 本地群组，没有则为 null */
	public synchronized EMGroup getGroup(String groupId) {
		return localGroups.get(groupId);
	}

	/**
	 * 清空与某用户或群组的聊天记录
	 */
	public boolean clearConversation(String userName) {
		EMConversation conversation = conversations.get(userName);
		if (conversation == null) {
			return false;
		}
		conversation.clear();
		return true;
	}

	/** 全部未读消息数 */
	public int getUnreadMsgsCount() {
		int count = 0;
		for (EMConversation conversation : getAllConversations().values()) {
			count += conversation.getUnreadMsgCount();
		}
		return count;
	}

	/**
	 * 与某用户或群组的会话，没有则新建（本地有此群组时为群聊会话）
	 */
	public synchronized EMConversation getConversation(String userName) {
		EMConversation conversation = conversations.get(userName);
		if (conversation == null) {
			EMConversation.EMConversationType type = localGroups.containsKey(userName)
					? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
			conversation = new EMConversation(userName, type);
			conversations.put(userName, conversation);
		}
		return conversation;
	}

	/**
	 * 发送消息：发送方为当前用户，消息存入与接收方（用户或群组）的会话；未登录时回调 onError
	 */
	public void sendMessage(EMMessage message, EMCallBack callback) {
		boolean ok;
		synchronized (this) {
			ok = currentUser != null;
			if (ok) {
				message.setFrom(currentUser);
				getConversation(message.getTo()).addMessage(message);
			}
		}
		if (ok) {
			callback.onSuccess();
		} else {
			callback.onError(NOT_LOGIN, "not logged in");
		}
	}

	public Hashtable<String, EMConversation> getAllConversations() {
		return conversations;
	}

	public synchronized void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
		eventListeners.put(listener, Arrays.asList(events));
	}

	public synchronized void unregisterEventListener(EMEventListener listener) {
		eventListeners.remove(listener);
	}

	public synchronized void addConnectionListener(EMConnectionListener listener) {
		connectionListeners.add(listener);
	}

	public synchronized void removeConnectionListener(EMConnectionListener listener) {
		connectionListeners.remove(listener);
	}

	/** 加入群组（EMGroupManager 调用） */
	synchronized void joinGroup(String groupId) throws EaseMobException {
		EMGroup group = serverGroups.get(groupId);
		if (group == null) {
			throw new EaseMobException(GROUP_NOT_EXIST, "group not exist: " + groupId);
		}
		group.addMember(currentUser);
		localGroups.put(groupId, copyOf(group));
	}

	/**
	 * 替身：在服务器上建一个群组
	 */
	public synchronized void addGroupOnServer(EMGroup group) {
		serverGroups.put(group.getGroupId(), group);
	}

	/**
	 * 替身：收到一条消息（群消息按 to 归入群会话），并通知订阅了 EventNewMessage 的监听
	 */
	public void deliver(EMMessage message) {
		String key;
		EMConversation.EMConversationType type;
		if (message.getChatType() == EMMessage.ChatType.GroupChat) {
			key = message.getTo();
			type = EMConversation.EMConversationType.GroupChat;
		} else if (message.getChatType() == EMMessage.ChatType.ChatRoom) {
			key = message.getTo();
			type = EMConversation.EMConversationType.ChatRoom;
		} else {
			key = message.getFrom();
			type = EMConversation.EMConversationType.Chat;
		}
		List<EMEventListener> listeners = new ArrayList<EMEventListener>();
		synchronized (this) {
			EMConversation conversation = conversations.get(key);
			if (conversation == null) {
				conversation = new EMConversation(key, type);
				conversations.put(key, conversation);
			}
			conversation.addMessage(message);
			for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> e : eventListeners.entrySet()) {
				if (e.getValue().contains(EMNotifierEvent.Event.EventNewMessage)) {
					listeners.add(e.getKey());
				}
			}
		}
		for (EMEventListener listener : listeners) {
			listener.onEvent(new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, message));
		}
	}

	private static EMGroup copyOf(EMGroup group) {
		EMGroup copy = new EMGroup(group.getGroupId());
		copy.setGroupName(group.getGroupName());
		for (String member : group.getMembers()) {
			copy.addMember(member);
		}
		return copy;
	}
}
