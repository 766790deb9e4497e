/*
 * Holds seventeen strings for one row with names, branches, amounts, dates and codes. They are set
 * once by the constructor and each is returned by its own getter, with no parsing or checking.
 */
package com.daldetro.ebz.policy.entity;

/** 试算收付记录 */
public class PolicyFullDetail {
	private String plnMioAmnt, hldrName, salesBranch, acctBalance, plnMioNo, ext, currency, mioAmnt, mioItem, ipsnName, applDate, applBranch, mgrBranch, plnMioDate, polCode, salesCode, salesChannel;

	/**
	 * The parameter order differs from the getter order below and mixes amounts, names and
	 * branches, all as Strings. A transposed pair such as plnMioAmnt and mioAmnt compiles but
	 * lands in the wrong fields.
	 */
	public PolicyFullDetail(String plnMioAmnt, String hldrName, String salesBranch, String acctBalance, String plnMioNo, String ext, String currency, String mioAmnt, String mioItem, String ipsnName, String applDate, String applBranch, String mgrBranch, String plnMioDate, String polCode, String salesCode, String salesChannel) {
		this.plnMioAmnt = plnMioAmnt;
		this.hldrName = hldrName;
		this.salesBranch = salesBranch;
		this.acctBalance = acctBalance;
		this.plnMioNo = plnMioNo;
		this.ext = ext;
		this.currency = currency;
		this.mioAmnt = mioAmnt;
		this.mioItem = mioItem;
		this.ipsnName = ipsnName;
		this.applDate = applDate;
		this.applBranch = applBranch;
		this.mgrBranch = mgrBranch;
		this.plnMioDate = plnMioDate;
		this.polCode = polCode;
		this.salesCode = salesCode;
		this.salesChannel = salesChannel;
	}

	public String getPlnMioNo() { return plnMioNo; }
	public String getPolCode() { return polCode; }
	public String getMioItem() { return mioItem; }
	public String getCurrency() { return currency; }
	public String getPlnMioDate() { return plnMioDate; }
	/**
	 * Amounts and balances stay exactly as given; callers comparing plnMioAmnt with mioAmnt must
	 * parse both first.
	 */
	public String getPlnMioAmnt() { return plnMioAmnt; }
	public String getAcctBalance() { return acctBalance; }
	public String getMioAmnt() { return mioAmnt; }
	public String getMgrBranch() { return mgrBranch; }
	public String getSalesBranch() { return salesBranch; }
	public String getSalesCode() { return salesCode; }
	public String getSalesChannel() { return salesChannel; }
	public String getApplBranch() { return applBranch; }
	public String getApplDate() { return applDate; }
	public String getHldrName() { return hldrName; }
	public String getIpsnName() { return ipsnName; }
	public String getExt() { return ext; }
}
