/*
 * Mutable holder for an upload result: status code, server file id, message and state. state has a
 * setter but no getter, so it cannot be read back through this class.
 */
package com.dk.mp.core.util.http;

/**
 * 文件上传结果
 */
public class UploadFile {
	/** 200 成功，2 未登录 */
	private int code;
	/** 服务器上的文件id */
	private String fileId;
	private String msg;
	private String state;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setState(String state) {
		this.state = state;
	}
}
