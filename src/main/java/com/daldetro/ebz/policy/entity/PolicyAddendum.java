package com.daldetro.ebz.policy.entity;

/** 投连交易记录 */
public class PolicyAddendum {
	private String claimNo, dealAmount, dealDate, dealPrice, dealUnit, edrNo, fundCode, fundName, reason, type;

	public PolicyAddendum(String claimNo, String dealAmount, String dealDate, String dealPrice, String dealUnit, String edrNo, String fundCode, String fundName, String reason, String type) {
		this.claimNo = claimNo;
		this.dealAmount = dealAmount;
		this.dealDate = dealDate;
		this.dealPrice = dealPrice;
		this.dealUnit = dealUnit;
		this.edrNo = edrNo;
		this.fundCode = fundCode;
		this.fundName = fundName;
		this.reason = reason;
		this.type = type;
	}

	public String getName() { return fundName; }
	public String getIdNo() { return fundCode; }
	public String getPhone() { return dealDate; }
	public String getAddress() { return dealAmount; }
	public String getEmail() { return dealPrice; }
	public String getPostCode() { return dealUnit; }
	public String getRemark1() { return claimNo; }
	public String getRemark2() { return edrNo; }
	public String getStatus() { return type; }
	public String getNote() { return reason; }
}
