package com.daldetro.ebz.policy.entity;

/** 投连资金流水 */
public class PolicyContactInfo {
	private String createDate, flowAmount, flowDate, flowItem, flowNo, claimNo;

	public PolicyContactInfo(String createDate, String flowAmount, String flowDate, String flowItem, String flowNo, String claimNo) {
		this.createDate = createDate;
		this.flowAmount = flowAmount;
		this.flowDate = flowDate;
		this.flowItem = flowItem;
		this.flowNo = flowNo;
		this.claimNo = claimNo;
	}

	public String getName() { return flowItem; }
	public String getIdNumber() { return flowNo; }
	public String getPhone() { return flowDate; }
	public String getAddress() { return createDate; }
	public String getEmail() { return flowAmount; }
	public String getZipCode() { return claimNo; }
}
