/*
 * Holds seven strings for one account row, such as accoutId, fund code and name, unit counts and
 * evltDate. The constructor sets them once and each getter returns its field unchanged, so a null
 * argument reads back as null.
 */
package com.daldetro.ebz.policy.entity;

/** 投连账户信息 */
public class AccountInfo {
	/**
	 * Unit counts stay text, so callers must parse availUnit or currUnit before doing any
	 * arithmetic.
	 */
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

	public String getFundName() { return fundName; }
	public String getFundCode() { return fundCode; }
	public String getCurrUnit() { return currUnit; }
	public String getEvltDate() { return evltDate; }
	public String getAvailUnit() { return availUnit; }
	public String getPolName() { return polName; }
	public String getAccoutId() { return accoutId; }
}
