/*
 * Stand-in for the Easemob 2.x chat SDK (com.easemob.EMConnectionListener).
 * This is a stand-in written from the app's callers only.
 */
package com.easemob;

/**
 * 与聊天服务器的连接状态
 */
public interface EMConnectionListener {
	void onConnected();

	/**
	 * @param error -1023 帐号被移除，-1014 帐号在其他设备登录，其他为网络问题
	 */
	void onDisconnected(int error);
}
