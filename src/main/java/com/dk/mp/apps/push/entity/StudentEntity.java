/*
 * A student with an id, a name and a checked flag; id and name have getters only.
 */
package com.dk.mp.apps.push.entity;

/**
 * 学生：编号、姓名，以及是否选中（由Gson按字段名读写）
 */
public class StudentEntity {
	private String id;
	private String name;
	private boolean checked;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
