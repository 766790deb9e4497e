/*
 * An account value whose six fields are set only in the constructor and have no setters.
 */
package com.daldetro.ebz.policy.entity.model;

/** 银行账户 */
public class ItemInfo {
	private String id, accountNo, accountName, bankName, bankCode, ecNo;

	public ItemInfo(String id, String accountNo, String accountName, String bankName, String bankCode, String ecNo) {
		this.id = id;
		this.accountNo = accountNo;
		this.accountName = accountName;
		this.bankName = bankName;
		this.bankCode = bankCode;
		this.ecNo = ecNo;
	}

	public String getId() { return id; }
	public String getAccountNo() { return accountNo; }
	public String getAccountName() { return accountName; }
	/**
	 * getHolderName and getAccCustName both return accountName, and getBankAccNo returns
	 * accountNo, so either set of names gives the same values.
	 */
	public String getHolderName() { return accountName; }
	public String getBankName() { return bankName; }
	public String getBankCode() { return bankCode; }
	public String getAccCustName() { return accountName; }
	public String getBankAccNo() { return accountNo; }
}
