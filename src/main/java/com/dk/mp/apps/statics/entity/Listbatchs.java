/*
 * A batch entry with an id, a display name and a selection flag that StaticAdapter reads to show
 * or hide the mark.
 */
package com.dk.mp.apps.statics.entity;

/**
 * 离校批次，check为查询页中是否选中
 */
public class Listbatchs {
	private String pcid;
	private String name;
	/**
	 * Defaults to false, so a new batch starts unchecked.
	 */
	private boolean check;

	public String getPcid() {
		return pcid;
	}

	public void setPcid(String pcid) {
		this.pcid = pcid;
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
