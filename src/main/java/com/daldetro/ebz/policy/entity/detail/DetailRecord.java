/*
 * Holds thirteen strings for one account record, plus a static registry list shared across the
 * process. setRegistry stores the caller's list reference. getRegistry and getRecords both return
 * that same list, which stays null until setRegistry is first called.
 */
package com.daldetro.ebz.policy.entity.detail;

import java.util.List;

/** 授权账户记录 */
public class DetailRecord {
	private String grantTypeCode, address, phone, relToHldr, idNo, acctholderName, bankAcctType, acctNo, bankAcctTypeName, status, bankName, grantTypeName, bankCode;

	/**
	 * All parameters are Strings in field order, so idNo, acctNo and phone, for example, can be
	 * transposed without a compile error.
	 */
	public DetailRecord(String grantTypeCode, String address, String phone, String relToHldr, String idNo, String acctholderName, String bankAcctType, String acctNo, String bankAcctTypeName, String status, String bankName, String grantTypeName, String bankCode) {
		this.grantTypeCode = grantTypeCode;
		this.address = address;
		this.phone = phone;
		this.relToHldr = relToHldr;
		this.idNo = idNo;
		this.acctholderName = acctholderName;
		this.bankAcctType = bankAcctType;
		this.acctNo = acctNo;
		this.bankAcctTypeName = bankAcctTypeName;
		this.status = status;
		this.bankName = bankName;
		this.grantTypeName = grantTypeName;
		this.bankCode = bankCode;
	}

	public String getGrantTypeCode() { return grantTypeCode; }
	public String getAccountNo() { return acctNo; }
	public String getBankCode() { return bankCode; }
	public String getBankName() { return bankName; }
	public String getHolderName() { return acctholderName; }
	public String getPhone() { return phone; }
	/**
	 * This static field belongs to the class, not to any single record.
	 */
	private static List<DetailRecord> registry;

	public static List<DetailRecord> getRegistry() { return registry; }
	public static List<DetailRecord> getRecords() { return registry; }
	public static void setRegistry(List<DetailRecord> list) { registry = list; }
}
