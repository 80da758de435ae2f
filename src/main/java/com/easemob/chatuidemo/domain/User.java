/*
 * Plain contact record holding a username, a nickname and the initial used to group the list; only
 * the initial can be set here.
 */
package com.easemob.chatuidemo.domain;

/**
 * 联系人：用户名、昵称和列表分组用的首字母
 */
public class User {
	/** 用户名 */
	private String username;
	/** 昵称 */
	private String nick;
	/** 首字母 */
	private String header;

	public String getUsername() {
		return username;
	}

	public String getNick() {
		return nick;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}
}
