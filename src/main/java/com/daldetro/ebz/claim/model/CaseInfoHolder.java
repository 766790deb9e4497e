/*
 * Static, process-wide holder for the case being worked on: a case number, applicant, insured
 * name, id number, phone, address, agent and a list of CaseRecord. Every value is null until its
 * setter runs, and a later set replaces the earlier value for all readers. The list is kept by
 * reference, so changes made to it after setItems are seen through getItems.
 */
package com.daldetro.ebz.claim.model;

import java.util.List;

public class CaseInfoHolder {

	private static String caseNo;
	private static String applicant;
	private static String insuredName;
	private static String idNo;
	private static String phone;
	private static String address;
	private static String agent;
	private static List<CaseRecord> items;

	public static List<CaseRecord> getItems() {
		return items;
	}

	public static void setItems(List<CaseRecord> items) {
		CaseInfoHolder.items = items;
	}

	public static void setCaseNo(String caseNo) {
		CaseInfoHolder.caseNo = caseNo;
	}

	public static String getCaseNo() {
		return caseNo;
	}

	public static void setApplicant(String applicant) {
		CaseInfoHolder.applicant = applicant;
	}

	public static String getApplicant() {
		return applicant;
	}

	public static void setInsuredName(String insuredName) {
		CaseInfoHolder.insuredName = insuredName;
	}

	public static String getInsuredName() {
		return insuredName;
	}

	public static void setIdNo(String idNo) {
		CaseInfoHolder.idNo = idNo;
	}

	public static String getIdNo() {
		return idNo;
	}

	public static void setPhone(String phone) {
		CaseInfoHolder.phone = phone;
	}

	public static String getPhone() {
		return phone;
	}

	public static void setAddress(String address) {
		CaseInfoHolder.address = address;
	}

	public static String getAddress() {
		return address;
	}

	public static void setAgent(String agent) {
		CaseInfoHolder.agent = agent;
	}

	public static String getAgent() {
		return agent;
	}

}
