package com.daldetro.ebz.policy.entity;

/** 投连申请记录 */
public class ApplicantInfo {
	private String applyAmount, applyDate, applyTime, applyUnit, cancelDate, cancelTime, claimNo, edrNo, fundCode, fundName, polNo, reason, tradeStatus, type;

	public ApplicantInfo(String applyAmount, String applyDate, String applyTime, String applyUnit, String cancelDate, String cancelTime, String claimNo, String edrNo, String fundCode, String fundName, String polNo, String reason, String tradeStatus, String type) {
		this.applyAmount = applyAmount;
		this.applyDate = applyDate;
		this.applyTime = applyTime;
		this.applyUnit = applyUnit;
		this.cancelDate = cancelDate;
		this.cancelTime = cancelTime;
		this.claimNo = claimNo;
		this.edrNo = edrNo;
		this.fundCode = fundCode;
		this.fundName = fundName;
		this.polNo = polNo;
		this.reason = reason;
		this.tradeStatus = tradeStatus;
		this.type = type;
	}

	public String getName() { return applyAmount; }
	public String getIdNo() { return applyDate; }
	public String getPhone() { return applyTime; }
	public String getAddress() { return applyUnit; }
	public String getEmail() { return cancelDate; }
	public String getOccupation() { return cancelTime; }
	public String getWorkUnit() { return claimNo; }
	public String getIncome() { return edrNo; }
	public String getEducation() { return fundCode; }
	public String getMarital() { return fundName; }
	public String getNationality() { return polNo; }
	public String getBirthPlace() { return reason; }
	public String getPostCode() { return tradeStatus; }
	public String getRemark() { return type; }
}
