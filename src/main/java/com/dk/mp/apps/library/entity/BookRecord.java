/*
 * Holds one library loan record as strings: id, book title, borrow time, due time and state. The
 * borrow and due times are kept as given, with no date parsing.
 */
package com.dk.mp.apps.library.entity;

/**
 * 借阅记录
 */
public class BookRecord {
	/** 记录ID */
	private String id;
	/** 图书名称 */
	private String book;
	/** 借书时间 */
	private String jssj;
	/** 应还时间 */
	private String yhsj;
	/** 状态 */
	private String state;

	public void setId(String id) {
		this.id = id;
	}

	public String getBook() {
		return book;
	}

	public void setBook(String book) {
		this.book = book;
	}

	public String getJssj() {
		return jssj;
	}

	public void setJssj(String jssj) {
		this.jssj = jssj;
	}

	public String getYhsj() {
		return yhsj;
	}

	public void setYhsj(String yhsj) {
		this.yhsj = yhsj;
	}

	public void setState(String state) {
		this.state = state;
	}
}
