/*
 * Stand-in for the Easemob 2.x chat SDK (com.easemob.chat.MessageBody).
 * This is a stand-in written from the app's callers only.
 */
package com.easemob.chat;

/**
 * 消息内容
 */
public abstract class MessageBody {
}
