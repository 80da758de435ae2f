/*
 * Plain bean for a user's profile. UserHttpUtil fills it through
 * CoreSharedPreferencesHelper.getUser. modifyUser sends idUser, nameUser, photo, city, email and
 * mobile back to the server, with mobile under the key "mobileNum". login stores the password the
 * user typed in psw.
 */
package com.dk.mp.core.entity;

/**
 * 用户信息
 */
public class User {
	/** 工号/学号 */
	private String idUser;
	/** 姓名 */
	private String nameUser;
	/** 头像地址 */
	private String photo;
	/**
	 * city and email get no parsing or validation; modifyUser passes them to the server as given.
	 */
	private String city;
	private String email;
	/** 手机号 */
	private String mobile;
	/** 角色 */
	private String role;
	/** 学院 */
	private String xueyuan;
	/** 班级 */
	private String banji;
	/** 专业 */
	private String zhuanye;
	/** 密码 */
	private String psw;

	public String getIdUser() {
		return idUser;
	}

	public void setIdUser(String idUser) {
		this.idUser = idUser;
	}

	public String getNameUser() {
		return nameUser;
	}

	public void setNameUser(String nameUser) {
		this.nameUser = nameUser;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * role is only carried here. modifyUser does not send it, nor the college, class and major
	 * fields.
	 */
	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getXueyuan() {
		return xueyuan;
	}

	public void setXueyuan(String xueyuan) {
		this.xueyuan = xueyuan;
	}

	public String getBanji() {
		return banji;
	}

	public void setBanji(String banji) {
		this.banji = banji;
	}

	public String getZhuanye() {
		return zhuanye;
	}

	public void setZhuanye(String zhuanye) {
		this.zhuanye = zhuanye;
	}

	public String getPsw() {
		return psw;
	}

	public void setPsw(String psw) {
		this.psw = psw;
	}
}
