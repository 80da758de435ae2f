/*
 * Pairs an int status code with a JSONObject body. Nothing here ties the two together, so callers
 * check code before using json.
 */
package com.dk.mp.core.entity;

import org.json.JSONObject;

/**
 * 请求结果：code 0 成功，1 网络异常，2 返回内容不是json
 */
public class Result {
	private int code;
	private JSONObject json;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public JSONObject getJson() {
		return json;
	}

	public void setJson(JSONObject json) {
		this.json = json;
	}
}
