/*
 * Holds one contacts department: its id, display name, a source string and its Person members.
 * DepartAdapter shows nameDepart.
 */
package com.dk.mp.apps.contacts.entity;

import java.util.List;

/**
 * 通讯录部门
 */
public class DepartMent {
	/** 部门id */
	private String idDepart;
	/** 部门名称 */
	private String nameDepart;
	/** 来源 */
	private String source;
	/** 部门人员 */
	private List<Person> list;

	public String getIdDepart() {
		return idDepart;
	}

	public void setIdDepart(String idDepart) {
		this.idDepart = idDepart;
	}

	public String getNameDepart() {
		return nameDepart;
	}

	public void setNameDepart(String nameDepart) {
		this.nameDepart = nameDepart;
	}

	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * Returns the list as stored, null when setList was never called.
	 */
	public List<Person> getList() {
		return list;
	}

	public void setList(List<Person> list) {
		this.list = list;
	}
}
