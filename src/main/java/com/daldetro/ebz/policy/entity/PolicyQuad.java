/*
 * Holds four strings: two dates, an amount and a status. getStatus returns payStatus, and nothing
 * is parsed.
 */
package com.daldetro.ebz.policy.entity;

/** 理赔历史 */
public class PolicyQuad {
	private String jaDate, payAmount, payStatus, slDate;

	public PolicyQuad(String jaDate, String payAmount, String payStatus, String slDate) {
		this.jaDate = jaDate;
		this.payAmount = payAmount;
		this.payStatus = payStatus;
		this.slDate = slDate;
	}

	public String getJaDate() { return jaDate; }
	public String getPayAmount() { return payAmount; }
	public String getStatus() { return payStatus; }
	public String getSlDate() { return slDate; }
}
