/*
 * Adds five report fields to Doc, each a String with a plain getter and setter. None has an
 * initializer, so each reads as null until set.
 */
package com.dk.mp.apps.oa.entity;

public class BaoGaoDoc extends Doc {
	
	private String reportid;//报告ID
	private String reportcontent;//报告内容
	/**
	 * A String, so no date format is parsed or checked here.
	 */
	private String applytime;//申请时间
	private String reportusername;//报告人
	private String orgname;//申请单位
	 
	/**
	 * Accessors store and return values as given, with no trimming or null checks.
	 */
	public String getOrgname() {
		return orgname;
	}
	public void setOrgname(String orgname) {
		this.orgname = orgname;
	}
	public String getReportusername() {
		return reportusername;
	}
	public void setReportusername(String reportusername) {
		this.reportusername = reportusername;
	}
	public String getApplytime() {
		return applytime;
	}
	public void setApplytime(String applytime) {
		this.applytime = applytime;
	}
	public String getReportid() {
		return reportid;
	}
	public void setReportid(String reportid) {
		this.reportid = reportid;
	}
	public String getReportcontent() {
		return reportcontent;
	}
	public void setReportcontent(String reportcontent) {
		this.reportcontent = reportcontent;
	}
	
}
