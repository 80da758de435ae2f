/*
 * Stand-in for the Easemob 2.x chat SDK (com.easemob.EMNotifierEvent).
 * This is a stand-in written from the app's callers only.
 */
package com.easemob;

/**
 * 聊天事件：类型和数据（新消息时为 EMMessage）
 */
public class EMNotifierEvent {

	public enum Event {
		EventNewMessage, EventOfflineMessage, EventConversationListChanged
	}

	private Event event;
	private Object data;

	public EMNotifierEvent(Event event, Object data) {
		this.event = event;
		this.data = data;
	}

	public Event getEvent() {
		return event;
	}

	public Object getData() {
		return data;
	}
}
