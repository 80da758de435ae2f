/*
 * Holds one contact entry: id, name, photo address, mobile, work and short numbers, email,
 * department and a type string. BatchAdapter shows the name. tel, wtel and dtel match the three
 * number arguments of CursorDBHelper.insertPerson, but photo is an address string while
 * insertPerson takes bytes.
 */
package com.dk.mp.apps.contacts.entity;

/**
 * 通讯录联系人（搜索结果中type为"1"的是部门）
 */
public class Person {
	/** 人员id */
	private String idUser;
	/** 姓名 */
	private String name;
	/** 头像地址 */
	private String photo;
	/** 移动电话 */
	private String tel;
	/** 办公电话 */
	private String wtel;
	/** 短号 */
	private String dtel;
	/** 邮箱 */
	private String email;
	/** 部门id */
	private String idDepart;
	/** 类型 */
	private String type;
	/** 部门名称 */
	private String nameDepart;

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

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getWtel() {
		return wtel;
	}

	public void setWtel(String wtel) {
		this.wtel = wtel;
	}

	public String getDtel() {
		return dtel;
	}

	public void setDtel(String dtel) {
		this.dtel = dtel;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getIdDepart() {
		return idDepart;
	}

	public void setIdDepart(String idDepart) {
		this.idDepart = idDepart;
	}

	public String getType() {
		return type;
	}

	/**
	 * type is a String, so checks compare text such as "1", not numbers.
	 */
	public void setType(String type) {
		this.type = type;
	}

	public String getNameDepart() {
		return nameDepart;
	}

	public void setNameDepart(String nameDepart) {
		this.nameDepart = nameDepart;
	}
}
