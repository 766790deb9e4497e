/*
 * Holds six strings, including amount, bankAccount and date. Only name, date and bankAccount have
 * getters.
 */
package com.daldetro.ebz.policy.entity;

/** 缴费记录 */
public class InsuredInfo {
	private String amount, bankAccount, date, paymentType, type, name;

	public InsuredInfo(String amount, String bankAccount, String date, String paymentType, String type, String name) {
		this.amount = amount;
		this.bankAccount = bankAccount;
		this.date = date;
		this.paymentType = paymentType;
		this.type = type;
		this.name = name;
	}

	public String getName() { return name; }
	public String getDate() { return date; }
	public String getBankAccount() { return bankAccount; }
}
