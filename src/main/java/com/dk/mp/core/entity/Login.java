/*
 * Result holder for UserHttpUtil.login, which sets error on every failure path and sets user only
 * on success.
 */
package com.dk.mp.core.entity;

/**
 * 登录结果，error为null表示登录成功
 */
public class Login {
	/** 错误信息 */
	private String error;
	/** 登录用户 */
	private User user;

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}
}
