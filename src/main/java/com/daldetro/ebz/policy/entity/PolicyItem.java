package com.daldetro.ebz.policy.entity;

/** 可停缴的附加险记录 */
public class PolicyItem {
	private String currency, payMode, account, code, productCode, payPeriod, premium;

	public PolicyItem(String currency, String payMode, String account, String code, String productCode, String payPeriod, String premium) {
		this.currency = currency;
		this.payMode = payMode;
		this.account = account;
		this.code = code;
		this.productCode = productCode;
		this.payPeriod = payPeriod;
		this.premium = premium;
	}

	public String a() { return currency; }
	public String b() { return payMode; }
	public String c() { return account; }
	public String d() { return code; }
	public String e() { return productCode; }
	public String f() { return payPeriod; }
}
