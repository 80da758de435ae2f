/*
 * Holds one lost-card report as strings, filled from the listLoses response. Every field starts as
 * an empty string, but the setters store whatever they are given. Each getter except getId returns
 * the stored value only when StringUtils.isNotEmpty accepts it, and otherwise returns an empty
 * string.
 */
package com.dk.mp.apps.schoolcard.entity;

import com.dk.mp.core.util.StringUtils;

/**
 * 
* @description 一卡通申报挂失
 */
public class LoseInfo {

	private String id = "";
	private String loseNo = "";
	private String loseUser = "";
	private String getUser = "";
	private String loseNum = "";
	private String getNum = "";
	private String createTime = "";
	
	/**
	 * No fallback here, unlike the other getters, so a null passed to setId comes back as null.
	 */
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getLoseNo() {
		return StringUtils.isNotEmpty(loseNo)?loseNo:"";
	}
	public void setLoseNo(String loseNo) {
		this.loseNo = loseNo;
	}
	public String getLoseUser() {
		return StringUtils.isNotEmpty(loseUser)?loseUser:"";
	}
	public void setLoseUser(String loseUser) {
		this.loseUser = loseUser;
	}
	public String getGetUser() {
		return StringUtils.isNotEmpty(getUser)?getUser:"";
	}
	public void setGetUser(String getUser) {
		this.getUser = getUser;
	}
	public String getLoseNum() {
		return StringUtils.isNotEmpty(loseNum)?loseNum:"";
	}
	public void setLoseNum(String loseNum) {
		this.loseNum = loseNum;
	}
	public String getGetNum() {
		return StringUtils.isNotEmpty(getNum)?getNum:"";
	}
	public void setGetNum(String getNum) {
		this.getNum = getNum;
	}
	public String getCreateTime() {
		return StringUtils.isNotEmpty(createTime)?createTime:"";
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	
	
}
