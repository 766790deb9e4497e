/*
 * Holds four strings (amount, date, inoutType and itemName), set by the constructor and returned
 * by getters without any parsing or checking.
 */
package com.daldetro.ebz.policy.entity;

/** 万能账户进出记录 */
public class AccountInfo2 {
	private String amount, date, inoutType, itemName;

	public AccountInfo2(String amount, String date, String inoutType, String itemName) {
		this.amount = amount;
		this.date = date;
		this.inoutType = inoutType;
		this.itemName = itemName;
	}

	public String getItemName() { return itemName; }
	public String getDate() { return date; }
	public String getInoutType() { return inoutType; }
	public String getAmount() { return amount; }
}
