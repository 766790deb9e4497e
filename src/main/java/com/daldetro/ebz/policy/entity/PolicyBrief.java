/*
 * Has five private string fields but declares no constructor or setter, so an instance made with
 * new PolicyBrief() returns null from every getter.
 */
package com.daldetro.ebz.policy.entity;

public class PolicyBrief {
	private String policyNo, productName, premium, startDate, endDate;

	public String getPolicyNo() { return policyNo; }
	public String getProductName() { return productName; }
	public String getPremium() { return premium; }
	public String getStartDate() { return startDate; }
	public String getEndDate() { return endDate; }
}
