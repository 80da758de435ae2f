/*
 * Stand-in for the Easemob 2.x chat SDK (com.easemob.chat.TextMessageBody).
 * This is a stand-in written from the app's callers only.
 */
package com.easemob.chat;

/**
 * 文本消息内容
 */
public class TextMessageBody extends MessageBody {
	private String message;

	public TextMessageBody(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
