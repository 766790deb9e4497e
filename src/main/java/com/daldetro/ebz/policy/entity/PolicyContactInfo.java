/*
 * Holds six strings for one flow entry: createDate, flowAmount, flowDate, flowItem, flowNo and
 * claimNo.
 */
package com.daldetro.ebz.policy.entity;

/** 投连资金流水 */
public class PolicyContactInfo {
	private String createDate, flowAmount, flowDate, flowItem, flowNo, claimNo;

	/**
	 * createDate comes first and flowDate third; because all parameters are Strings, only this
	 * order decides which date lands in which field.
	 */
	public PolicyContactInfo(String createDate, String flowAmount, String flowDate, String flowItem, String flowNo, String claimNo) {
		this.createDate = createDate;
		this.flowAmount = flowAmount;
		this.flowDate = flowDate;
		this.flowItem = flowItem;
		this.flowNo = flowNo;
		this.claimNo = claimNo;
	}

	public String getFlowItem() { return flowItem; }
	public String getFlowNo() { return flowNo; }
	public String getFlowDate() { return flowDate; }
	public String getCreateDate() { return createDate; }
	public String getFlowAmount() { return flowAmount; }
	public String getClaimNo() { return claimNo; }
}
