/*
 * Holds four strings, an address and three branch fields, assigned once in the constructor, with
 * no accessor methods declared.
 */
package com.daldetro.ebz.policy.entity;

/** 销售机构 */
public class ClaimInfo {
	private String address, branchName, branchNo, provinceBranchName;

	public ClaimInfo(String address, String branchName, String branchNo, String provinceBranchName) {
		this.address = address;
		this.branchName = branchName;
		this.branchNo = branchNo;
		this.provinceBranchName = provinceBranchName;
	}
}
