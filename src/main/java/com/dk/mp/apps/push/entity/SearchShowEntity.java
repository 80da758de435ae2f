/*
 * A search result row built through the constructor with the student id, name and class name.
 */
package com.dk.mp.apps.push.entity;

/**
 * 学生搜索结果的一行：学生编号、姓名和所在班级
 */
public class SearchShowEntity {
	private String studentid;
	private String studentname;
	private String classname;
	/**
	 * Nothing in this class sets it, so it stays false after construction.
	 */
	private boolean checked;

	public SearchShowEntity(String studentid, String studentname, String classname) {
		this.studentid = studentid;
		this.studentname = studentname;
		this.classname = classname;
	}

	public String getStudentid() {
		return studentid;
	}

	public String getStudentname() {
		return studentname;
	}

	public String getClassname() {
		return classname;
	}

	public boolean isChecked() {
		return checked;
	}
}
