/*
 * Stores the applicant's nationality, start and end dates, long-term flag, occupation, phone and
 * address as static strings, and each setter replaces the earlier value.
 */
package com.daldetro.ebz.policy.entity.model;

/** 生存金申请信息 */
public class SurvivalApplyInfo {
	private static String nationality, startDate, endDate, longTerm, occupation, phone, address;

	public static void setNationality(String v) { nationality = v; }
	public static void setStartDate(String v) { startDate = v; }
	public static void setEndDate(String v) { endDate = v; }
	public static void setLongTerm(String v) { longTerm = v; }
	public static void setOccupation(String v) { occupation = v; }
	public static void setPhone(String v) { phone = v; }
	public static void setAddress(String v) { address = v; }
}
