/*
 * Plain data holder for one row of a statistics table: four text columns, a chart label with its
 * ratio, and the id of the department or major the row belongs to. Each field has one getter and
 * one setter that read or write it directly, with no checks or conversion.
 */
package com.dk.mp.apps.welstats.entity;

/**
 * 统计表的一行：四列文字，图表名称和比例
 */
public class MyData {
	/** 第一列 */
	private String item1;
	/** 第二列 */
	private String item2;
	/** 第三列 */
	private String item3;
	/** 第四列 */
	private String item4;
	/** 图表名称 */
	private String char_name;
	/** 图表比例 */
	private double char_radio;
	/** 院系或专业id */
	private String id;

	public String getItem1() {
		return item1;
	}

	public void setItem1(String item1) {
		this.item1 = item1;
	}

	public String getItem2() {
		return item2;
	}

	public void setItem2(String item2) {
		this.item2 = item2;
	}

	public String getItem3() {
		return item3;
	}

	public void setItem3(String item3) {
		this.item3 = item3;
	}

	public String getItem4() {
		return item4;
	}

	public void setItem4(String item4) {
		this.item4 = item4;
	}

	public String getChar_name() {
		return char_name;
	}

	public void setChar_name(String char_name) {
		this.char_name = char_name;
	}

	/**
	 * The ratio is a primitive double, so a row whose ratio was never set reads 0.0, not null.
	 */
	public double getChar_radio() {
		return char_radio;
	}

	public void setChar_radio(double char_radio) {
		this.char_radio = char_radio;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
