/*
 * Shares a list of PolicyFullDetail records and three strings through static fields. text1 can
 * only be written here, while text2 and text3 also have getters.
 */
package com.daldetro.ebz.policy.entity.model;

import com.daldetro.ebz.policy.entity.PolicyFullDetail;

import java.util.List;

/** 还款试算的利息记录 */
public class RecordCache {
	private static List<PolicyFullDetail> records;
	private static String text1, text2, text3;

	public static List<PolicyFullDetail> getRecords() { return records; }
	public static void setRecords(List<PolicyFullDetail> v) { records = v; }
	public static void setText1(String v) { text1 = v; }
	public static String getText2() { return text2; }
	public static void setText2(String v) { text2 = v; }
	public static String getText3() { return text3; }
	public static void setText3(String v) { text3 = v; }
}
