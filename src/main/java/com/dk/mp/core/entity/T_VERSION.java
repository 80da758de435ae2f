/*
 * Holds one app version record as a Bmob cloud object: a numeric version code, a version name, an
 * update summary, the downloadable file, the school it belongs to and a package name. It has no
 * logic, and each field has a plain getter and setter with no validation.
 */
package com.dk.mp.core.entity;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

/**
 * 版本信息
 *
 */
public class T_VERSION extends BmobObject{
	
	/** 版本号 */
	private int ROW_CODE;
	/** 版本名 */
	private String ROW_NAME;
	/** 更新内容摘要 */
	private String ROW_INFO;
	/** 下载地址 */
	private BmobFile ROW_FILE_URL;
	/** 学校 */
	private String school;
	
	private String PACKAGENAME;

	/**
	 * An unset version code reads as 0, the int default.
	 */
	public int getROW_CODE() {
		return ROW_CODE;
	}

	public void setROW_CODE(int rOW_CODE) {
		ROW_CODE = rOW_CODE;
	}

	public String getROW_NAME() {
		return ROW_NAME;
	}

	public void setROW_NAME(String rOW_NAME) {
		ROW_NAME = rOW_NAME;
	}

	public String getROW_INFO() {
		return ROW_INFO;
	}

	public void setROW_INFO(String rOW_INFO) {
		ROW_INFO = rOW_INFO;
	}

	public BmobFile getROW_FILE_URL() {
		return ROW_FILE_URL;
	}

	public void setROW_FILE_URL(BmobFile rOW_FILE_URL) {
		ROW_FILE_URL = rOW_FILE_URL;
	}

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getPACKAGENAME() {
		return PACKAGENAME;
	}

	public void setPACKAGENAME(String pACKAGENAME) {
		PACKAGENAME = pACKAGENAME;
	}
	
}
