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

	public String getName() { return year; }
	public String getIdNo() { return amount; }
	public String getPhone() { return createDate; }
	public String getGender() { return divType; }
}
