package com.daldetro.ebz.policy.entity;

/** 投连账户信息 */
public class AccountInfo {
	private String accoutId, availUnit, currUnit, evltDate, fundCode, fundName, polName;

	public AccountInfo(String accoutId, String availUnit, String currUnit, String evltDate, String fundCode, String fundName, String polName) {
		this.accoutId = accoutId;
		this.availUnit = availUnit;
		this.currUnit = currUnit;
		this.evltDate = evltDate;
		this.fundCode = fundCode;
		this.fundName = fundName;
		this.polName = polName;
	}

	public String getTitle() { return fundName; }
	public String getSubtitle() { return fundCode; }
	public String getAmount() { return currUnit; }
	public String getDate() { return evltDate; }
	public String getStatus() { return availUnit; }
	public String getType() { return polName; }
	public String getRemark() { return accoutId; }
}
