/*
 * Holds fourteen strings covering dates, amounts, product code and name, status, province and
 * term. The constructor stores them and the getters return them unchanged.
 */
package com.daldetro.ebz.policy.entity;

/** 附加险 */
public class PolicyDetail2 {
	private String divType, duration, effDate, faceAmount, nextPayDate, paymentAmount, polCode, polName, polNo, polStatus, polStatusName, province, termCode, termDate;

	/**
	 * This parameter list matches the first fourteen parameters of PolicyFullInfo in the same
	 * order, so values for one fit the other directly.
	 */
	public PolicyDetail2(String divType, String duration, String effDate, String faceAmount, String nextPayDate, String paymentAmount, String polCode, String polName, String polNo, String polStatus, String polStatusName, String province, String termCode, String termDate) {
		this.divType = divType;
		this.duration = duration;
		this.effDate = effDate;
		this.faceAmount = faceAmount;
		this.nextPayDate = nextPayDate;
		this.paymentAmount = paymentAmount;
		this.polCode = polCode;
		this.polName = polName;
		this.polNo = polNo;
		this.polStatus = polStatus;
		this.polStatusName = polStatusName;
		this.province = province;
		this.termCode = termCode;
		this.termDate = termDate;
	}

	public String getDuration() { return duration; }
	public String getProvince() { return province; }
	/**
	 * Product getters read the pol fields: getProductCode returns polCode, getProductName returns
	 * polName, and getEndDate returns termDate.
	 */
	public String getProductCode() { return polCode; }
	public String getProductName() { return polName; }
	public String getEndDate() { return termDate; }
	public String getDivType() { return divType; }
	public String getFaceAmount() { return faceAmount; }
	public String getPolStatusName() { return polStatusName; }
	public String getPolStatus() { return polStatus; }
}
