package com.daldetro.ebz.policy.entity;

/** 试算收付记录（t1..t17 为 plnMioNo..ext） */
public class PolicyFullDetail {
	private String t6, t15, t10, t7, t1, t17, t4, t8, t3, t16, t14, t13, t9, t5, t2, t11, t12;

	public PolicyFullDetail(String t6, String t15, String t10, String t7, String t1, String t17, String t4, String t8, String t3, String t16, String t14, String t13, String t9, String t5, String t2, String t11, String t12) {
		this.t6 = t6;
		this.t15 = t15;
		this.t10 = t10;
		this.t7 = t7;
		this.t1 = t1;
		this.t17 = t17;
		this.t4 = t4;
		this.t8 = t8;
		this.t3 = t3;
		this.t16 = t16;
		this.t14 = t14;
		this.t13 = t13;
		this.t9 = t9;
		this.t5 = t5;
		this.t2 = t2;
		this.t11 = t11;
		this.t12 = t12;
	}

	public String getInsuredId() { return t1; }
	public String getAgentName() { return t2; }
	public String getProductName() { return t3; }
	public String getApplicantId() { return t4; }
	public String getStatus() { return t5; }
	public String getPolicyNo() { return t6; }
	public String getInsuredName() { return t7; }
	public String getProductCode() { return t8; }
	public String getCoverage() { return t9; }
	public String getType() { return t10; }
	public String getAgentCode() { return t11; }
	public String getRemark() { return t12; }
	public String getPremium() { return t13; }
	public String getEndDate() { return t14; }
	public String getName() { return t15; }
	public String getStartDate() { return t16; }
	public String getApplicantName() { return t17; }
}
