/*
 * Holds five strings for one service person, all set once in the constructor.
 */
package com.daldetro.ebz.policy.entity;

/** 服务人员 */
public class PayerInfo {
	private String agentName, belongArea, branchName, idNum, mobile;

	public PayerInfo(String agentName, String belongArea, String branchName, String idNum, String mobile) {
		this.agentName = agentName;
		this.belongArea = belongArea;
		this.branchName = branchName;
		this.idNum = idNum;
		this.mobile = mobile;
	}

	public String getAgentName() { return agentName; }
	public String getBelongArea() { return belongArea; }
	public String getBranchName() { return branchName; }
	/**
	 * getIdNo returns the idNum field and getPhone returns mobile, so callers must use these
	 * getter names rather than the field names.
	 */
	public String getIdNo() { return idNum; }
	public String getPhone() { return mobile; }
}
