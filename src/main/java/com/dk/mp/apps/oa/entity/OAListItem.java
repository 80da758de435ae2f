/*
 * One row of a to-do or done document list as read from the server. DocAdapter shows its title,
 * empname and senddate.
 */
package com.dk.mp.apps.oa.entity;

/**
 * 待办、已办列表中的一条公文
 */
public class OAListItem {

	private String docid;//公文ID
	private String title;//标题
	private String empid;//发送人ID
	private String empname;//发送人
	private String modcode;//公文类型：INCOMING收文，SENDFILE发文，其他为请示报告
	/**
	 * Display text only; DocAdapter shows it as is, with no parsing or formatting.
	 */
	private String senddate;//发送时间
	private String reportid;//报告ID

	public String getDocid() {
		return docid;
	}
	public void setDocid(String docid) {
		this.docid = docid;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getEmpid() {
		return empid;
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
	public String getModcode() {
		return modcode;
	}
	public void setModcode(String modcode) {
		this.modcode = modcode;
	}
	public String getSenddate() {
		return senddate;
	}
	public void setSenddate(String senddate) {
		this.senddate = senddate;
	}
	public String getReportid() {
		return reportid;
	}
	public void setReportid(String reportid) {
		this.reportid = reportid;
	}
}
