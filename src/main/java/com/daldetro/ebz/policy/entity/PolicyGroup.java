/*
 * Holds one person's identity strings together with a list of CustomerIdInfo entries. The list
 * reference is kept as passed, so getItems returns that same list and any change to it is seen by
 * every holder.
 */
package com.daldetro.ebz.policy.entity;

import java.util.List;

/** 被保人及其受益人 */
public class PolicyGroup {
	private String birthday, gender, genderName, idNo, idType, name, idInfo;
	private List<CustomerIdInfo> items;

	public PolicyGroup(String birthday, String gender, String genderName, String idNo, String idType, String name, String idInfo, List<CustomerIdInfo> items) {
		this.birthday = birthday;
		this.gender = gender;
		this.genderName = genderName;
		this.idNo = idNo;
		this.idType = idType;
		this.name = name;
		this.idInfo = idInfo;
		this.items = items;
	}

	public String getName() { return name; }
	public String getGender() { return gender; }
	public String getIdInfo() { return idInfo; }
	public String getIdNo() { return idNo; }
	public List<CustomerIdInfo> getItems() { return items; }
}
