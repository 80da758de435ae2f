/*
 * A department entry with an id, a display name and a selection flag that DepartAdapter reads to
 * show or hide the mark.
 */
package com.dk.mp.apps.statics.entity;

/**
 * 院系，check为查询页中是否选中
 */
public class ListDepart {
	private String departid;
	private String name;
	/**
	 * Defaults to false, so a new entry starts unchecked.
	 */
	private boolean check;

	public String getDepartid() {
		return departid;
	}

	public void setDepartid(String departid) {
		this.departid = departid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}
}
