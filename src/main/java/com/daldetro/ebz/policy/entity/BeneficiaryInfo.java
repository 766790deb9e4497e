/*
 * Holds four strings, plnmioDate, interest, mioItemCode and premium, set once at construction; the
 * class declares no getter or setter for them.
 */
package com.daldetro.ebz.policy.entity;

/** 复效未缴记录 */
public class BeneficiaryInfo {
	private String plnmioDate, interest, mioItemCode, premium;

	public BeneficiaryInfo(String plnmioDate, String interest, String mioItemCode, String premium) {
		this.plnmioDate = plnmioDate;
		this.interest = interest;
		this.mioItemCode = mioItemCode;
		this.premium = premium;
	}
}
