/*
 * Stand-in for the Easemob 2.x chat SDK (com.easemob.EMEventListener).
 * This is a stand-in written from the app's callers only.
 */
package com.easemob;

/**
 * 聊天事件监听
 */
public interface EMEventListener {
	void onEvent(EMNotifierEvent event);
}
