/*
 * Stand-in for the Easemob 2.x chat SDK (com.easemob.exceptions.EaseMobException).
 * This is a stand-in written from the app's callers only.
 */
package com.easemob.exceptions;

/**
 * 聊天服务器操作失败；错误码如 -1015 用户已存在
 */
public class EaseMobException extends Exception {
	private static final long serialVersionUID = 1L;

	private int errorCode;

	public EaseMobException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
