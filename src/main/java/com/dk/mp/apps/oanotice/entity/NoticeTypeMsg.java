/*
 * Pairs a token with a category list so that one object carries both. Either may be null until
 * set.
 */
package com.dk.mp.apps.oanotice.entity;

import java.util.List;

/**
 * 公告类别信息：OA的token和类别列表
 */
public class NoticeTypeMsg {
	private String token;
	private List<NoticeType> list;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public List<NoticeType> getList() {
		return list;
	}

	public void setList(List<NoticeType> list) {
		this.list = list;
	}
}
