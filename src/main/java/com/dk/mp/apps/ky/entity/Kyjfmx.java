/*
 * Holds one fund-detail line as strings: date, summary, received, spent, balance and total. Values
 * are kept as given, with no arithmetic between them.
 */
package com.dk.mp.apps.ky.entity;

/**
 * 经费明细
 */
public class Kyjfmx {
	/** 日期 */
	private String date;
	/** 摘要 */
	private String zy;
	/** 到账金额 */
	private String dzje;
	/** 支出金额 */
	private String zcje;
	/** 经费余额 */
	private String jfye;
	/** 总金额 */
	private String zje;

	public void setDate(String date) {
		this.date = date;
	}

	public void setZy(String zy) {
		this.zy = zy;
	}

	public void setDzje(String dzje) {
		this.dzje = dzje;
	}

	public void setZcje(String zcje) {
		this.zcje = zcje;
	}

	public void setJfye(String jfye) {
		this.jfye = jfye;
	}

	public void setZje(String zje) {
		this.zje = zje;
	}
}
