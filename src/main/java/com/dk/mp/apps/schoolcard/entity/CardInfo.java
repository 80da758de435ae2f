/*
 * Plain data holder for one campus card's summary. Every value is a string, the balance included,
 * so any arithmetic on it needs parsing first.
 */
package com.dk.mp.apps.schoolcard.entity;

/**
 * 
* @description 一卡通信息
 */
public class CardInfo {

	/**余额**/
	private String balance;
	/**姓名**/
	private String cardName;
	/**卡号**/
	private String cardNo;
	/**电话**/
	private String num;
	/**状态：正常、挂失**/
	private String status;
	public String getBalance() {
		return balance;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public String getCardName() {
		return cardName;
	}
	public void setCardName(String cardName) {
		this.cardName = cardName;
	}
	public String getCardNo() {
		return cardNo;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
	
}
