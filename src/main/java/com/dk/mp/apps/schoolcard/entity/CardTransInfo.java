/*
 * Plain data holder for one spending record. idType links it to a category id and type carries
 * that category's name, while time and amount stay as strings.
 */
package com.dk.mp.apps.schoolcard.entity;

/**
 * 
* @description 消费记录
 */
public class CardTransInfo {

	private String id;
	/**消费分类id**/
	private String idType;
	/**消费分类名称**/
	private String type;
	private String time;
	/**金额**/
	private String amount;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getIdType() {
		return idType;
	}
	public void setIdType(String idType) {
		this.idType = idType;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	
	
}
