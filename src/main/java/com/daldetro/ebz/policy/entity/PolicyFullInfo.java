/*
 * Holds sixteen strings of basic policy data. It is built either empty or fully in one call, and
 * has no setters, so values never change after construction.
 */
package com.daldetro.ebz.policy.entity;

/** 保单基本信息 */
public class PolicyFullInfo {
	private String divType, duration, effDate, faceAmount, nextPayDate, paymentAmount, polCode, polName, polNo, polStatus, polStatusName, province, termCode, termDate, autoPolicyLoanInd, aplTermInd;

	/**
	 * Leaves every field null, so all getters return null for an instance made this way.
	 */
	public PolicyFullInfo() {
	}

	/**
	 * The first fourteen parameters match PolicyDetail2's constructor in order, followed by
	 * autoPolicyLoanInd and aplTermInd.
	 */
	public PolicyFullInfo(String divType, String duration, String effDate, String faceAmount, String nextPayDate, String paymentAmount, String polCode, String polName, String polNo, String polStatus, String polStatusName, String province, String termCode, String termDate, String autoPolicyLoanInd, String aplTermInd) {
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
		this.autoPolicyLoanInd = autoPolicyLoanInd;
		this.aplTermInd = aplTermInd;
	}

	public String getPolicyNo() { return polNo; }
	/**
	 * getStatus returns polStatusName, not polStatus, and getAmount returns faceAmount.
	 */
	public String getStatus() { return polStatusName; }
	public String getEffectiveDate() { return effDate; }
	public String getEndDate() { return termDate; }
	public String getDuration() { return duration; }
	public String getNextPayDate() { return nextPayDate; }
	public String getAmount() { return faceAmount; }
	public String getDivType() { return divType; }
	public String getPaymentAmount() { return paymentAmount; }
	public String getAutoPolicyLoanInd() { return autoPolicyLoanInd; }
	public String getAplTermInd() { return aplTermInd; }
	public String getPolName() { return polName; }
}
