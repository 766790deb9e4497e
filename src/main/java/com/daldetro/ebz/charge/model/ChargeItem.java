/*
 * Holds one line of a payment demand: item name, amount, date and policy name. All four are plain
 * strings and can be changed through setters.
 */
package com.daldetro.ebz.charge.model;

/**
 * 催缴项目
 */

public class ChargeItem {
	String itemName;
	/**
	 * Amount and date stay as the strings taken from the query response; nothing here parses or
	 * checks them.
	 */
	String payAmount;
	String payDate;
	String polName;

	public ChargeItem(String itemName, String payAmount, String payDate,
			String polName) {
		this.itemName = itemName;
		this.payAmount = payAmount;
		this.payDate = payDate;
		this.polName = polName;
	}


	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getPolName() {
		return polName;
	}

	public void setPolName(String polName) {
		this.polName = polName;
	}
}
