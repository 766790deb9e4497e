/*
 * Holds four strings for an address and branch fields. PolicyDocument.getDividendOption also uses
 * it as a carrier, with divType in branchName and the other fields empty.
 */
package com.daldetro.ebz.policy.entity;

/** 管理机构 */
public class PolicyNameValue {
	private String address, branchName, branchNo, provinceBranchName;

	public PolicyNameValue(String address, String branchName, String branchNo, String provinceBranchName) {
		this.address = address;
		this.branchName = branchName;
		this.branchNo = branchNo;
		this.provinceBranchName = provinceBranchName;
	}

	public String getBranchName() { return branchName; }
	public String getBranchNo() { return branchNo; }
	public String getProvinceBranchName() { return provinceBranchName; }
	public String getAddress() { return address; }
}
