/*
 * Holds fourteen strings for one policy holder, filled by one constructor and read through
 * getters. Nothing is parsed, trimmed or defaulted, so a null argument reads back as null.
 */
package com.daldetro.ebz.policy.entity;

/** 投保人（持有人）信息 */
public class PolicyDetail3 {
	private String address, birthday, email, firstContact, gender, genderName, idNo, idType, mobile, name, postCode, idInfo, telephone, custNo;

	/**
	 * All parameters are Strings in field order, so idNo and idType, or mobile and telephone, can
	 * be swapped without a compile error.
	 */
	public PolicyDetail3(String address, String birthday, String email, String firstContact, String gender, String genderName, String idNo, String idType, String mobile, String name, String postCode, String idInfo, String telephone, String custNo) {
		this.address = address;
		this.birthday = birthday;
		this.email = email;
		this.firstContact = firstContact;
		this.gender = gender;
		this.genderName = genderName;
		this.idNo = idNo;
		this.idType = idType;
		this.mobile = mobile;
		this.name = name;
		this.postCode = postCode;
		this.idInfo = idInfo;
		this.telephone = telephone;
		this.custNo = custNo;
	}

	public String getAddress() { return address; }
	public String getEmail() { return email; }
	public String getPostCode() { return postCode; }
	public String getTelephone() { return telephone; }
	public String getMobile() { return mobile; }
	/**
	 * getName, getHolderName and getApplicantName all return the same name field, and
	 * getHolderCustNo returns custNo.
	 */
	public String getName() { return name; }
	public String getHolderName() { return name; }
	public String getApplicantName() { return name; }
	public String getIdNo() { return idNo; }
	public String getIdInfo() { return idInfo; }
	public String getHolderCustNo() { return custNo; }
	public String getBirthday() { return birthday; }
	public String getGender() { return gender; }
	public String getIdType() { return idType; }
	public String getFirstContact() { return firstContact; }
}
