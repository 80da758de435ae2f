/*
 * A single incoming student record, filled from server JSON whose keys match these field names.
 * PersonAdapter reads the name, number, department and major, and NoPersonAdapter reads the place
 * of origin, name and either the major or the department. The photo, class, instructor, publish,
 * check-in flag and privilege fields have setters only, so nothing in this class reads them back.
 */
package com.dk.mp.apps.welstats.entity;

/**
 * 新生（字段名与服务器JSON的键相同）
 */
public class QueryPerson {
	/** 姓名 */
	private String name;
	/** 学生id */
	private String id;
	/** 照片 */
	private String photo;
	/** 班级 */
	private String msClass;
	/** 学院 */
	private String department;
	/** 专业 */
	private String specialty;
	/** 学号 */
	private String num;
	/** 辅导员 */
	private String instructor;
	/** 发布 */
	private String publish;
	/** 是否报到 */
	private String flag_registe;
	/** 生源地 */
	private String citydm;
	/** 特权 */
	private String prerogative;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setMsClass(String msClass) {
		this.msClass = msClass;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getSpecialty() {
		return specialty;
	}

	public void setSpecialty(String specialty) {
		this.specialty = specialty;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setInstructor(String instructor) {
		this.instructor = instructor;
	}

	public void setPublish(String publish) {
		this.publish = publish;
	}

	public void setFlag_registe(String flag_registe) {
		this.flag_registe = flag_registe;
	}

	/**
	 * This is the value NoPersonAdapter shows in its place-of-origin column, exactly as it came
	 * from the server.
	 */
	public String getCitydm() {
		return citydm;
	}

	public void setCitydm(String citydm) {
		this.citydm = citydm;
	}

	public void setPrerogative(String prerogative) {
		this.prerogative = prerogative;
	}
}
