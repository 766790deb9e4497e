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

	public String getAgent() { return name; }
	public String getType() { return gender; }
	public String getRemark() { return idInfo; }
	public String getPolicyNo() { return idNo; }
	public List<CustomerIdInfo> getItems() { return items; }
}
