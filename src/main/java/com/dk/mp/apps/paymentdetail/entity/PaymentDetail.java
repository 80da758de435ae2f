/*
 * Holds a student's payment summary for one school year, along with the name and user id. Every
 * amount is kept as a string, so any sum or comparison must parse them first, and nothing here
 * checks that they are numbers.
 */
package com.dk.mp.apps.paymentdetail.entity;

/**
 * 缴费情况
 */
public class PaymentDetail {
	/** ID */
	private String id;
	/** 应缴金额 */
	private String yjje;
	/** 已缴金额 */
	private String yjiaoje;
	/** 学年，如2014-2015 */
	private String xn;
	/** 往年欠费 */
	private String wnqf;
	/** 姓名 */
	private String username;
	/** 学号 */
	private String userid;
	/** 免缴金额 */
	private String mjje;
	/** 缓缴金额 */
	private String hjje;
	/** 当时应缴费用 */
	private String dsje;
	/** 勤工助学 */
	private String qgzx;
	/** 奖助学金 */
	private String jzxj;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getYjje() {
		return yjje;
	}

	public void setYjje(String yjje) {
		this.yjje = yjje;
	}

	public String getYjiaoje() {
		return yjiaoje;
	}

	public void setYjiaoje(String yjiaoje) {
		this.yjiaoje = yjiaoje;
	}

	public String getXn() {
		return xn;
	}

	/**
	 * Free text; nothing here enforces the year-range form given in the field note.
	 */
	public void setXn(String xn) {
		this.xn = xn;
	}

	public String getWnqf() {
		return wnqf;
	}

	public void setWnqf(String wnqf) {
		this.wnqf = wnqf;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getMjje() {
		return mjje;
	}

	public void setMjje(String mjje) {
		this.mjje = mjje;
	}

	public String getHjje() {
		return hjje;
	}

	public void setHjje(String hjje) {
		this.hjje = hjje;
	}

	public String getDsje() {
		return dsje;
	}

	/**
	 * Stored as given; nothing here derives it from, or checks it against, the other amounts.
	 */
	public void setDsje(String dsje) {
		this.dsje = dsje;
	}

	public String getQgzx() {
		return qgzx;
	}

	public void setQgzx(String qgzx) {
		this.qgzx = qgzx;
	}

	public String getJzxj() {
		return jzxj;
	}

	public void setJzxj(String jzxj) {
		this.jzxj = jzxj;
	}
}
