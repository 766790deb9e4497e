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

	public String getName() { return agentName; }
	public String getAddress() { return belongArea; }
	public String getCertificate() { return branchName; }
	public String getIdCard() { return idNum; }
	public String getIdNo() { return idNum; }
	public String getPhone() { return mobile; }
	public String getRelation() { return belongArea; }
}
