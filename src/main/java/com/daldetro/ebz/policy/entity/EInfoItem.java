/*
 * Holds six strings for one notice entry, all set in a single constructor call.
 */
package com.daldetro.ebz.policy.entity;

/** 电子通知书 */
public class EInfoItem {
	private String order, type, typeName, date, accountNo, amount;

	/**
	 * The parameter order is order, type, typeName, date, accountNo, amount; all are Strings, so a
	 * swap is not caught at compile time.
	 */
	public EInfoItem(String order, String type, String typeName, String date, String accountNo, String amount) {
		this.order = order;
		this.type = type;
		this.typeName = typeName;
		this.date = date;
		this.accountNo = accountNo;
		this.amount = amount;
	}

	public String getTypeName() { return typeName; }
	public String getDate() { return date; }
	public String getAmount() { return amount; }
	public String getType() { return type; }
	public String getAccountNo() { return accountNo; }
}
