/*
 * One summary row of the announcement list; OANoticeAdapter shows its TITLE, PUBLISHDATE, DEPTNAME
 * and EMPNAME.
 */
package com.dk.mp.apps.oanotice.entity;

/**
 * 公告列表的一条
 */
public class NoticeList {
	/** 发布部门 */
	private String DEPTNAME;
	/** 发布人id */
	private String EMPID;
	/** 发布人 */
	private String EMPNAME;
	/**
	 * Unlike in NoticeDetail, ID has a getter here, so a row's id can be read back.
	 */
	private String ID;
	/** 发布时间 */
	private String PUBLISHDATE;
	/** 时间戳，加载更多时从最后一条的时间戳往后取 */
	private String TIMESTAMP;
	/** 标题 */
	private String TITLE;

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

	public String getID() {
		return ID;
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

	/**
	 * Kept as an opaque string; nothing here parses or compares it.
	 */
	public String getTIMESTAMP() {
		return TIMESTAMP;
	}

	public void setTIMESTAMP(String tIMESTAMP) {
		TIMESTAMP = tIMESTAMP;
	}

	public String getTITLE() {
		return TITLE;
	}

	public void setTITLE(String tITLE) {
		TITLE = tITLE;
	}
}
