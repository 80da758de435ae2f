/*
 * Holds one statistics row: a name, three integer counts and a ratio kept as text. toString joins
 * them as name:total/leave/noLeave/ratio, e.g. "A:10/7/3/70%". Nothing here requires total to
 * equal leave plus noLeave.
 */
package com.dk.mp.apps.statics.entity;

/**
 * 离校统计的一行：名称、应办人数、已离校人数、未离校人数、离校百分比
 */
public class LeaveMessage {
	private String name;
	private int total;
	private int leave;
	private int noLeave;
	/**
	 * Stored exactly as given; it is never computed here from the counts.
	 */
	private String ratio;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getLeave() {
		return leave;
	}

	public void setLeave(int leave) {
		this.leave = leave;
	}

	public int getNoLeave() {
		return noLeave;
	}

	public void setNoLeave(int noLeave) {
		this.noLeave = noLeave;
	}

	public String getRatio() {
		return ratio;
	}

	public void setRatio(String ratio) {
		this.ratio = ratio;
	}

	@Override
	public String toString() {
		return name + ":" + total + "/" + leave + "/" + noLeave + "/" + ratio;
	}
}
