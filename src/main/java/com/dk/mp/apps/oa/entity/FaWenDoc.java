/*
 * Adds five String fields for an outgoing document to WenDoc, each with a plain getter and setter.
 */
package com.dk.mp.apps.oa.entity;

public class FaWenDoc extends WenDoc {
	
	/**
	 * Unlike ShouWenDoc's fields, these start as empty strings, so getters return "" rather than
	 * null until set. A setter can still store null.
	 */
	private String sendid="";//发文用户id
	private String keyword="";//关键字
	private String mainsend="";//	主送
	private String copysend="";//	抄送
	private String zw="";//正文地址
	
	/**
	 * Accessors store and return values unchanged, with no validation.
	 */
	public String getSendid() {
		return sendid;
	}
	public void setSendid(String sendid) {
		this.sendid = sendid;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public String getMainsend() {
		return mainsend;
	}
	public void setMainsend(String mainsend) {
		this.mainsend = mainsend;
	}
	public String getCopysend() {
		return copysend;
	}
	public void setCopysend(String copysend) {
		this.copysend = copysend;
	}
	public String getZw() {
		return zw;
	}
	public void setZw(String zw) {
		this.zw = zw;
	}
	
	

}
