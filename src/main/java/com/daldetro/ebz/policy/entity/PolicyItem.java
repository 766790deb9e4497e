/*
 * Holds seven strings: currency, pay mode, account, code, product code, pay period and premium.
 */
package com.daldetro.ebz.policy.entity;

/** 可停缴的附加险记录 */
public class PolicyItem {
	private String currency, payMode, account, code, productCode, payPeriod, premium;

	/**
	 * Parameters are positional Strings; code and productCode sit side by side and can be swapped
	 * without a compile error.
	 */
	public PolicyItem(String currency, String payMode, String account, String code, String productCode, String payPeriod, String premium) {
		this.currency = currency;
		this.payMode = payMode;
		this.account = account;
		this.code = code;
		this.productCode = productCode;
		this.payPeriod = payPeriod;
		this.premium = premium;
	}

	public String getCurrency() { return currency; }
	public String getPayMode() { return payMode; }
	public String getAccount() { return account; }
	public String getCode() { return code; }
	public String getProductCode() { return productCode; }
	public String getPayPeriod() { return payPeriod; }
}
