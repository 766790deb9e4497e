/*
 * A plain holder for one policy's fields plus its list of people, filled entirely by the
 * constructor.
 */
package com.daldetro.ebz.policy.entity.record;

import java.util.List;

/** 可绑定保单（queryAllPolicy 列表中的一条） */
public class PolicyRecord {
	/**
	 * These fields have package access rather than private, so PolicyItem, in the same package,
	 * can read them directly in its own getters.
	 */
	String custType, polNo, polName, activeDate, polStatus, branchNo, sysNo, polCode, termCode, name, mobile;
	private List<PartyInfo> partyInfoList;

	public PolicyRecord(String custType, String polNo, String polName, String activeDate, String polStatus, String branchNo, String sysNo, String polCode, String termCode, String name, String mobile, List<PartyInfo> partyInfoList) {
		this.custType = custType;
		this.polNo = polNo;
		this.polName = polName;
		this.activeDate = activeDate;
		this.polStatus = polStatus;
		this.branchNo = branchNo;
		this.sysNo = sysNo;
		this.polCode = polCode;
		this.termCode = termCode;
		this.name = name;
		this.mobile = mobile;
		this.partyInfoList = partyInfoList;
	}

	public String getCustType() { return custType; }
	public String getPolNo() { return polNo; }
	public String getPolName() { return polName; }
	public String getActiveDate() { return activeDate; }
	public String getPolStatus() { return polStatus; }
	public String getBranchNo() { return branchNo; }
	public String getPolCode() { return polCode; }
	public String getTermCode() { return termCode; }
	public String getMobile() { return mobile; }
	/**
	 * getChildren returns the list that was passed in, which is null for any record created
	 * through PolicyItem.
	 */
	public List<PartyInfo> getChildren() { return partyInfoList; }
}
