package com.daldetro.ebz.policy.entity;

/** 保单基本信息 */
public class PolicyFullInfo {
	private String divType, duration, effDate, faceAmount, nextPayDate, paymentAmount, polCode, polName, polNo, polStatus, polStatusName, province, termCode, termDate, autoPolicyLoanInd, aplTermInd;

	public PolicyFullInfo() {
	}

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
	public String getStatus() { return polStatusName; }
	public String getEffectiveDate() { return effDate; }
	public String getEndDate() { return termDate; }
	public String getYearFrequency() { return duration; }
	public String getRemindDate() { return nextPayDate; }
	public String getAmount() { return faceAmount; }
	public String getAccumulatedDividend() { return divType; }
	public String getAlivePension() { return paymentAmount; }
	public String getBankAccount() { return divType; }
	public String getPaymentFlag() { return autoPolicyLoanInd; }
	public String getAutoPayFlag() { return aplTermInd; }
	public String getBankCode() { return polName; }
	public String getCustPwd() { return polNo; }
	public String getApplIdentity() { return polStatusName; }
	public String getMtnSubType() { return effDate; }
	public String getCustType() { return termDate; }
	public String getMoTypeCode() { return duration; }
	public String getMtnType() { return faceAmount; }
	public String getAccCustName() { return paymentAmount; }
	public String getBankAccInType() { return nextPayDate; }
}
