/*
 * Holds a polNo string and a branchNo string, both set once and returned unchanged by their
 * getters.
 */
package com.daldetro.ebz.policy.entity;

public class PolNoBranchNoPair {
	private String polNo, branchNo;

	public PolNoBranchNoPair(String polNo, String branchNo) {
		this.polNo = polNo;
		this.branchNo = branchNo;
	}

	public String getPolNo() { return polNo; }
	public String getBranchNo() { return branchNo; }
}
