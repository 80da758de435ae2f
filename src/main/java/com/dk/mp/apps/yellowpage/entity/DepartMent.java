/*
 * A yellow-page department: its id, its name and the list of phone entries that belong to it.
 */
package com.dk.mp.apps.yellowpage.entity;

import java.util.List;

/**
 * 黄页部门
 */
public class DepartMent {
	/** 部门id */
	private String idDepart;
	/** 部门名称 */
	private String nameDepart;
	/** 部门电话 */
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

	public List<Person> getList() {
		return list;
	}

	public void setList(List<Person> list) {
		this.list = list;
	}
}
