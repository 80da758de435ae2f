/*
 * One row in a mixed class-and-student picker list, holding the id, name, row type and checked
 * state.
 */
package com.dk.mp.apps.push.entity;

/**
 * 选人列表的一行：type 0 为班级，1 为学生；bg 为选择框的背景图，0 表示按是否选中显示
 */
public class ShowEntity {
	private String id;
	private String name;
	private int type;
	private boolean checked;
	/**
	 * The constructor does not set bg, so it starts at 0 until setBg is called.
	 */
	private int bg;

	public ShowEntity(String id, String name, int type, boolean checked) {
		this.id = id;
		this.name = name;
		this.type = type;
		this.checked = checked;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public int getBg() {
		return bg;
	}

	public void setBg(int bg) {
		this.bg = bg;
	}
}
