/*
 * Adds to Doc the fields shared by incoming and outgoing documents: urgency, drafter, drafting
 * unit, dates and source unit.
 */
package com.dk.mp.apps.oa.entity;

/**
 * 收文、发文共有的字段
 */
public class WenDoc extends Doc {

	private String priorities;//紧急程度
	/**
	 * Has a setter but no getter, so it cannot be read back through this class.
	 */
	private String empid;//拟稿人ID
	private String empname;//拟稿人姓名
	private String deptname;//拟稿单位
	private String filedate;//来文日期
	/**
	 * A different value from StepInfo's enddate: this one is the handling deadline, while
	 * StepInfo's is when a step was handled.
	 */
	private String enddate;//办理期限
	private String filedept;//来文单位

	public String getPriorities() {
		return priorities;
	}
	public void setPriorities(String priorities) {
		this.priorities = priorities;
	}
	public void setEmpid(String empid) {
		this.empid = empid;
	}
	public String getEmpname() {
		return empname;
	}
	public void setEmpname(String empname) {
		this.empname = empname;
	}
	public String getDeptname() {
		return deptname;
	}
	public void setDeptname(String deptname) {
		this.deptname = deptname;
	}
	public String getFiledate() {
		return filedate;
	}
	public void setFiledate(String filedate) {
		this.filedate = filedate;
	}
	public String getEnddate() {
		return enddate;
	}
	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}
	public String getFiledept() {
		return filedept;
	}
	public void setFiledept(String filedept) {
		this.filedept = filedept;
	}
}
