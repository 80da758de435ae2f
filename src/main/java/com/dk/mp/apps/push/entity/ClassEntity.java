/*
 * A class with its id, name and students, plus a whole-class checked flag; the fields are filled
 * by Gson rather than by setters.
 */
package com.dk.mp.apps.push.entity;

import java.util.List;

/**
 * 班级：编号、名称、学生，以及是否整班选中（由Gson按字段名读写）
 */
public class ClassEntity {
	private String id;
	private String name;
	private List<StudentEntity> students;
	private boolean checked;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public List<StudentEntity> getStudents() {
		return students;
	}

	public boolean isChecked() {
		return checked;
	}

	/**
	 * Changes only this flag; the students' own checked flags stay as they were.
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
