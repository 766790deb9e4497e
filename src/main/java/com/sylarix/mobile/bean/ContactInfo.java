/*
 * Holds one contact's name, phone, email, address, company and note as plain strings, each set and
 * read back through its own getter and setter, with no checks or formatting.
 */
package com.sylarix.mobile.bean;

public class ContactInfo {

	/**
	 * Every field starts as null and stays null until its setter is called, so callers must handle
	 * null for any field never set.
	 */
	private String name;

	private String phone;

	private String email;

	private String address;

	private String company;

	private String note;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

}
