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

	public String getName() { return branchName; }
	public String getValue() { return branchNo; }
	public String getAmountLeft() { return provinceBranchName; }
	public String getPlanEnd() { return address; }
}
