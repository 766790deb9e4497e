/*
 * Holds eight strings for one insured person, set by the constructor.
 */
package com.daldetro.ebz.policy.entity;

/** 被保人 */
public class PolicyProduct {
	private String birthday, custNo, gender, idNo, idType, ipsnOrder, mobile, name;

	public PolicyProduct(String birthday, String custNo, String gender, String idNo, String idType, String ipsnOrder, String mobile, String name) {
		this.birthday = birthday;
		this.custNo = custNo;
		this.gender = gender;
		this.idNo = idNo;
		this.idType = idType;
		this.ipsnOrder = ipsnOrder;
		this.mobile = mobile;
		this.name = name;
	}

	/**
	 * getInsuredName and getName both return name. PolicyContract matches on getIdNo and getMobile
	 * and reads getCustNo and getName from these objects.
	 */
	public String getInsuredName() { return name; }
	public String getCustNo() { return custNo; }
	public String getGender() { return gender; }
	public String getIdType() { return idType; }
	public String getBirthday() { return birthday; }
	public String getIdNo() { return idNo; }
	public String getMobile() { return mobile; }
	public String getName() { return name; }
}
