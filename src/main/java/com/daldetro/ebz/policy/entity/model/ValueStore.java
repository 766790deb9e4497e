/*
 * Collects the values of one claim application in static fields so that a form can fill them in
 * and MtnSubmitTask can read them back when it builds its request. Because the fields are static,
 * the process holds a single application at a time. Starting a second one overwrites the first,
 * and any field not set again keeps its earlier value.
 */
package com.daldetro.ebz.policy.entity.model;

/** 领取申请填写的值 */
public class ValueStore {
	private static String polNo, branchNo, mtnType, mobileCode, applIdentity, custPwd, custType, bankCode, bankAccNo, accCustName, bankAccInType, mtnChannel, recordNo, mtnSubType, value15, value16, value17, value18, value19, value20, value21, nationality, certificateValidity, certificateEndDate, longTermFlag, chargeType, bankAccount, amount;

	public static void setPolNo(String v) { polNo = v; }
	public static void setBranchNo(String v) { branchNo = v; }
	public static void setMtnType(String v) { mtnType = v; }
	public static void setMobileCode(String v) { mobileCode = v; }
	public static void setApplIdentity(String v) { applIdentity = v; }
	/**
	 * custPwd is held exactly as passed in. MtnSubmitTask hashes it with MD5 only when it builds
	 * the request.
	 */
	public static void setCustPwd(String v) { custPwd = v; }
	public static void setCustType(String v) { custType = v; }
	/**
	 * These four bank values become the nested bankInfo map in the submit request, not top-level
	 * keys.
	 */
	public static void setBankCode(String v) { bankCode = v; }
	public static void setBankAccNo(String v) { bankAccNo = v; }
	public static void setAccCustName(String v) { accCustName = v; }
	public static void setBankAccInType(String v) { bankAccInType = v; }
	public static void setMtnChannel(String v) { mtnChannel = v; }
	public static void setRecordNo(String v) { recordNo = v; }
	public static void setMtnSubType(String v) { mtnSubType = v; }
	public static void setValue15(String v) { value15 = v; }
	public static void setValue16(String v) { value16 = v; }
	public static void setValue17(String v) { value17 = v; }
	public static void setValue18(String v) { value18 = v; }
	public static void setValue19(String v) { value19 = v; }
	public static void setValue20(String v) { value20 = v; }
	public static void setValue21(String v) { value21 = v; }
	public static void setNationality(String v) { nationality = v; }
	public static void setCertificateValidity(String v) { certificateValidity = v; }
	public static void setCertificateEndDate(String v) { certificateEndDate = v; }
	public static void setLongTermFlag(String v) { longTermFlag = v; }
	public static void setChargeType(String v) { chargeType = v; }
	public static void setBankAccount(String v) { bankAccount = v; }
	public static void setAmount(String v) { amount = v; }
	/**
	 * A getter returns null for any field whose setter has not run since the process started.
	 */
	public static String getPolNo() { return polNo; }
	public static String getBranchNo() { return branchNo; }
	/**
	 * mtnType is also appended to the submit endpoint path, so it must be set before the task
	 * runs.
	 */
	public static String getMtnType() { return mtnType; }
	public static String getMobileCode() { return mobileCode; }
	public static String getApplIdentity() { return applIdentity; }
	public static String getCustPwd() { return custPwd; }
	public static String getCustType() { return custType; }
	public static String getBankCode() { return bankCode; }
	public static String getBankAccNo() { return bankAccNo; }
	public static String getAccCustName() { return accCustName; }
	public static String getBankAccInType() { return bankAccInType; }
	public static String getMtnChannel() { return mtnChannel; }
	public static String getRecordNo() { return recordNo; }
	public static String getMtnSubType() { return mtnSubType; }
}
