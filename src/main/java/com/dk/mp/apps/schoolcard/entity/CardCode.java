/*
 * Plain data holder for one spending category, with an id, a name and a timestamp string; it has
 * no logic.
 */
package com.dk.mp.apps.schoolcard.entity;

/**
 * 
* @description 消费分类
 */
public class CardCode {

	private String id;
	private String name;
	/**时间戳，取最新一条的时间向服务端要更新的分类**/
	private String time;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	
	
}
