/*
 * Keeps the one Application object reachable statically and holds the chat account and the login
 * flag; logout is handed straight to the chat SDK.
 */
package com.easemob.chatuidemo;

import android.app.Application;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

/**
 * 应用：保存聊天帐号和登录状态
 */
public class MpApplication extends Application {
	private static MpApplication instance;

	/** 聊天帐号 */
	private String userName;
	/** 聊天密码 */
	private String password;
	/** 是否已登录 */
	private boolean login;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set here, so getInstance returns null until the application has been created; the
		// notifier's context lookup depends on this having run first.
		instance = this;
	}

	public static MpApplication getInstance() {
		return instance;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setLogin(boolean login) {
		this.login = login;
	}

	/**
	 * 退出聊天服务器
	 * @param callback 结果回调，可以为 null
	 */
	public void logout(EMCallBack callback) {
		EMChatManager.getInstance().logout(callback);
	}
}
