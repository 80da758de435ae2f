/*
 * The full announcement for the detail view: upper-case field names matching the server keys, HTML
 * content, and a list of FuJian attachments.
 */
package com.dk.mp.apps.oanotice.entity;

import java.util.List;

/**
 * 公告详情
 */
public class NoticeDetail {
	/** 发布部门 */
	private String DEPTNAME;
	/** 发布人id */
	private String EMPID;
	/** 发布人 */
	private String EMPNAME;
	/**
	 * ID and EMPID have setters only, so once set they cannot be read back through this class.
	 */
	private String ID;
	/** 发布时间 */
	private String PUBLISHDATE;
	/** 标题 */
	private String TITLE;
	/** 内容，HTML */
	private String CONTENT;
	/** 附件 */
	private List<FuJian> fj;

	public String getDEPTNAME() {
		return DEPTNAME;
	}

	public void setDEPTNAME(String dEPTNAME) {
		DEPTNAME = dEPTNAME;
	}

	public void setEMPID(String eMPID) {
		EMPID = eMPID;
	}

	public String getEMPNAME() {
		return EMPNAME;
	}

	public void setEMPNAME(String eMPNAME) {
		EMPNAME = eMPNAME;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getPUBLISHDATE() {
		return PUBLISHDATE;
	}

	public void setPUBLISHDATE(String pUBLISHDATE) {
		PUBLISHDATE = pUBLISHDATE;
	}

	public String getTITLE() {
		return TITLE;
	}

	public void setTITLE(String tITLE) {
		TITLE = tITLE;
	}

	public String getCONTENT() {
		return CONTENT;
	}

	public void setCONTENT(String cONTENT) {
		CONTENT = cONTENT;
	}

	/**
	 * Null until set and returned by reference, so a caller editing it changes this object's list.
	 */
	public List<FuJian> getFj() {
		return fj;
	}

	public void setFj(List<FuJian> fj) {
		this.fj = fj;
	}
}
