/*
 * Holds ten strings for one deal row: fund code and name, deal date, amount, price and unit, plus
 * claimNo, edrNo, type and reason. The constructor sets them once.
 */
package com.daldetro.ebz.policy.entity;

/** 投连交易记录 */
public class PolicyAddendum {
	private String claimNo, dealAmount, dealDate, dealPrice, dealUnit, edrNo, fundCode, fundName, reason, type;

	/**
	 * All ten parameters are Strings, so swapping dealAmount and dealPrice, for example, compiles
	 * but stores each value in the wrong field.
	 */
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

	public String getFundName() { return fundName; }
	public String getFundCode() { return fundCode; }
	public String getDealDate() { return dealDate; }
	/**
	 * Deal figures come back as the exact text given to the constructor, with no rounding or
	 * parsing.
	 */
	public String getDealAmount() { return dealAmount; }
	public String getDealPrice() { return dealPrice; }
	public String getDealUnit() { return dealUnit; }
	public String getClaimNo() { return claimNo; }
	public String getEdrNo() { return edrNo; }
	public String getType() { return type; }
	public String getReason() { return reason; }
}
