/*
 * One phone-book entry with name, phone number and short number. In search results, type tells
 * department rows apart from staff rows, and idUser holds whichever id goes with that type.
 */
package com.dk.mp.apps.yellowpage.entity;

/**
 * 黄页电话（搜索结果中type为"1"的是部门，"2"的是人员）
 */
public class Person {
	/** 人员id（部门行为部门id） */
	private String idUser;
	/** 名称 */
	private String name;
	/** 电话 */
	private String tel;
	/** 短号 */
	private String dtel;
	/** 类型 */
	private String type;

	public String getIdUser() {
		return idUser;
	}

	public void setIdUser(String idUser) {
		this.idUser = idUser;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getDtel() {
		return dtel;
	}

	public void setDtel(String dtel) {
		this.dtel = dtel;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
