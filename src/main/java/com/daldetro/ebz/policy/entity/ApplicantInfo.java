/*
 * Holds fourteen strings for one application entry: apply and cancel date and time pairs, amount
 * and unit, fund code and name, reference numbers, reason, status and type. The constructor stores
 * them and the getters return them as given.
 */
package com.daldetro.ebz.policy.entity;

/** 投连申请记录 */
public class ApplicantInfo {
	private String applyAmount, applyDate, applyTime, applyUnit, cancelDate, cancelTime, claimNo, edrNo, fundCode, fundName, polNo, reason, tradeStatus, type;

	/**
	 * Every parameter is a String in field order, so a transposed pair such as applyDate and
	 * cancelDate compiles and goes unnoticed; a null simply stays null.
	 */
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

	/**
	 * Amounts and units are kept as text, so any numeric comparison or sum needs parsing by the
	 * caller.
	 */
	public String getApplyAmount() { return applyAmount; }
	public String getApplyDate() { return applyDate; }
	public String getApplyTime() { return applyTime; }
	public String getApplyUnit() { return applyUnit; }
	public String getCancelDate() { return cancelDate; }
	public String getCancelTime() { return cancelTime; }
	public String getClaimNo() { return claimNo; }
	public String getEdrNo() { return edrNo; }
	public String getFundCode() { return fundCode; }
	public String getFundName() { return fundName; }
	public String getPolNo() { return polNo; }
	public String getReason() { return reason; }
	public String getTradeStatus() { return tradeStatus; }
	public String getType() { return type; }
}
