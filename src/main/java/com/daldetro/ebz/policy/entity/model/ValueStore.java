package com.daldetro.ebz.policy.entity.model;

/** 领取申请填写的值 */
public class ValueStore {
	private static String value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11, value12, value13, value14, value15, value16, value17, value18, value19, value20, value21, nationality, certificateValidity, certificateEndDate, longTermFlag, chargeType, bankAccount, amount;

	public static void setValue1(String v) { value1 = v; }
	public static void setValue2(String v) { value2 = v; }
	public static void setValue3(String v) { value3 = v; }
	public static void setValue4(String v) { value4 = v; }
	public static void setValue5(String v) { value5 = v; }
	public static void setValue6(String v) { value6 = v; }
	public static void setValue7(String v) { value7 = v; }
	public static void setValue8(String v) { value8 = v; }
	public static void setValue9(String v) { value9 = v; }
	public static void setValue10(String v) { value10 = v; }
	public static void setValue11(String v) { value11 = v; }
	public static void setValue12(String v) { value12 = v; }
	public static void setValue13(String v) { value13 = v; }
	public static void setValue14(String v) { value14 = v; }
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
	public static String getValue1() { return value1; }
	public static String getValue2() { return value2; }
	public static String getValue3() { return value3; }
	public static String getValue4() { return value4; }
	public static String getValue5() { return value5; }
	public static String getValue6() { return value6; }
	public static String getValue7() { return value7; }
	public static String getValue8() { return value8; }
	public static String getValue9() { return value9; }
	public static String getValue10() { return value10; }
	public static String getValue11() { return value11; }
	public static String getValue12() { return value12; }
	public static String getValue13() { return value13; }
	public static String getValue14() { return value14; }
}
