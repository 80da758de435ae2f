/*
 * Adds two String fields to WenDoc. Both start null, unlike FaWenDoc's empty-string defaults.
 */
package com.dk.mp.apps.oa.entity;

public class ShouWenDoc extends WenDoc {
	
	private String incomingid;//来文Id
	private String incomingdate;//来文日期
	
	public String getIncomingid() {
		return incomingid;
	}
	public void setIncomingid(String incomingid) {
		this.incomingid = incomingid;
	}
	public String getIncomingdate() {
		return incomingdate;
	}
	public void setIncomingdate(String incomingdate) {
		this.incomingdate = incomingdate;
	}
	
}
