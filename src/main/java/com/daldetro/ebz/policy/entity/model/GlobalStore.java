/*
 * Keeps trial-calculation and loan-application values in static fields shared by every caller for
 * the life of the process, so one task can write a value and a later screen can read it without
 * passing objects around. Several accessor names lead to the same field: getText8, getTotalAmount
 * and getPrincipalAmount all return text7, and setProvince and setCity write the same fields as
 * setText1 and setText2. Nothing here synchronizes or resets values, so a read sees whatever the
 * most recent writer stored, or null if nothing has been written yet.
 */
package com.daldetro.ebz.policy.entity.model;

import java.util.List;

/**
 * 收付试算中各任务写入、各界面读出的值：text1 省、text2 市，text5/6/7 为本金、利息、合计（ChargeChecks 写入；
 * 还款时合计即本息和，各结果页由 getText8 读出），text13 为是否归还本金（即 repayPrincipalFlag，还款时作为 tradeCode 送出）。
 */
public class GlobalStore {
	/**
	 * Both start as empty strings rather than null, so getText13 returns an empty string until
	 * setText13 is called.
	 */
	public static String repayPrincipalFlag = "", tradeCode = "";
	/**
	 * These start as null, and each getter returns null until the matching setter runs.
	 */
	private static String text1, text2, text5, text6, text7, text9, text10, text11, text12, text14, text15, text16, text17;
	private static String loanAmount, startDate, repayBankCode, repayAccountNo, repayAccountName;
	private static List<String> items1, items2;

	public static String getText1() { return text1; }
	public static void setText1(String v) { text1 = v; }
	public static void setProvince(String v) { text1 = v; }
	public static String getText2() { return text2; }
	public static void setText2(String v) { text2 = v; }
	public static void setCity(String v) { text2 = v; }
	public static String getText5() { return text5; }
	public static void setText5(String v) { text5 = v; }
	/**
	 * getInterestAmount is a second reader of text6, and getLoanInterest is a second reader of
	 * text5.
	 */
	public static String getInterestAmount() { return text6; }
	public static String getLoanInterest() { return text5; }
	public static String getText6() { return text6; }
	public static void setText6(String v) { text6 = v; }
	/** 还本息和：本金加利息 */
	public static String getPrincipalAmount() { return text7; }
	public static String getText7() { return text7; }
	public static void setText7(String v) { text7 = v; }
	public static String getTotalAmount() { return text7; }
	/**
	 * getText8 has no field of its own and always returns text7, so it reflects the last setText7
	 * call.
	 */
	public static String getText8() { return text7; }
	public static void setText9(String v) { text9 = v; }
	public static String getText10() { return text10; }
	public static void setText10(String v) { text10 = v; }
	public static String getText11() { return text11; }
	public static void setText11(String v) { text11 = v; }
	public static String getText12() { return text12; }
	public static void setText12(String v) { text12 = v; }
	public static String getText13() { return repayPrincipalFlag; }
	/**
	 * The chained assignment writes one value into both public fields, so repayPrincipalFlag and
	 * tradeCode are equal after every call through here. Assigning either public field directly
	 * ends that pairing.
	 */
	public static void setText13(String v) { repayPrincipalFlag = tradeCode = v; }
	public static String getText14() { return text14; }
	public static void setText14(String v) { text14 = v; }
	public static String getText15() { return text15; }
	public static void setText15(String v) { text15 = v; }
	public static String getText16() { return text16; }
	public static void setText16(String v) { text16 = v; }
	public static String getText17() { return text17; }
	public static void setText17(String v) { text17 = v; }
	/** 借款申请：借款金额与还款账户 (银行代码、账号、户名) */
	public static String getText18() { return loanAmount; }
	/**
	 * getText19 to getText21 read the same fields as the named repayment-account getters, and
	 * getRepayBankName returns repayAccountName.
	 */
	public static String getText19() { return repayBankCode; }
	public static String getText20() { return repayAccountNo; }
	public static String getText21() { return repayAccountName; }
	public static String getLoanAmount() { return loanAmount; }
	public static void setLoanAmount(String v) { loanAmount = v; }
	public static void setStartDate(String v) { startDate = v; }
	public static String getRepayBankCode() { return repayBankCode; }
	public static void setRepayBankCode(String v) { repayBankCode = v; }
	public static void setRepayAccountNo(String v) { repayAccountNo = v; }
	public static String getRepayBankName() { return repayAccountName; }
	public static void setRepayAccountName(String v) { repayAccountName = v; }
	public static List<String> getItems1() { return items1; }
	public static void setItems1(List<String> v) { items1 = v; }
	public static List<String> getItems2() { return items2; }
	public static void setItems2(List<String> v) { items2 = v; }

	/** 各值已由任务写入，此处无需重新读取 */
	public static void refresh() {
	}
}
