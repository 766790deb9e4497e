/*
 * Wraps a single riskName string, set once and read through its getter.
 */
package com.daldetro.ebz.policy.entity;

public class PolicyRisk {
	private String riskName;

	public PolicyRisk(String riskName) {
		this.riskName = riskName;
	}

	public String getRiskName() { return riskName; }
}
