/*
 * A name and value pair for one whole-school row; the value is text, so SchoolAdapter shows it
 * without conversion.
 */
package com.dk.mp.apps.statics.entity;

/**
 * 全校统计表格的一行：名称和全校的数值
 */
public class SchoolData {
	private String name;
	private String total;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}
}
