/*
 * Holds bnfOrder, bnfPart and bnfName for one entry. getName returns bnfName, and bnfPart stays
 * text rather than a number.
 */
package com.daldetro.ebz.policy.entity;

/** 受益人 */
public class CustomerIdInfo {
	private String bnfOrder, bnfPart, bnfName;

	public CustomerIdInfo(String bnfOrder, String bnfPart, String bnfName) {
		this.bnfOrder = bnfOrder;
		this.bnfPart = bnfPart;
		this.bnfName = bnfName;
	}

	public String getBnfOrder() { return bnfOrder; }
	public String getBnfPart() { return bnfPart; }
	public String getName() { return bnfName; }
}
