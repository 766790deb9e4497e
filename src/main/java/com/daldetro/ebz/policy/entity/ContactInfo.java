/*
 * Holds five strings set by the constructor. Getters cover year, amount, createDate and divType,
 * while polEffDate is stored with no getter.
 */
package com.daldetro.ebz.policy.entity;

/** 红利记录 */
public class ContactInfo {
	private String amount, createDate, divType, polEffDate, year;

	public ContactInfo(String amount, String createDate, String divType, String polEffDate, String year) {
		this.amount = amount;
		this.createDate = createDate;
		this.divType = divType;
		this.polEffDate = polEffDate;
		this.year = year;
	}

	public String getYear() { return year; }
	public String getAmount() { return amount; }
	public String getCreateDate() { return createDate; }
	public String getDivType() { return divType; }
}
