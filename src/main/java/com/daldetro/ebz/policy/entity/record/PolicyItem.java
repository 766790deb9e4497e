/*
 * Adds a second set of getter names, such as getPolicyNo and getEffectiveDate, over the fields
 * inherited from PolicyRecord.
 */
package com.daldetro.ebz.policy.entity.record;

/**
 * 绑定/解绑列表中的保单。字段与 PolicyRecord 相同（按生效日期排序时当作 PolicyRecord 比较），
 * 参数次序不同；validity 为匹配到的被保人手机号。
 */
public class PolicyItem extends PolicyRecord {
	/**
	 * Maps its nine arguments onto the parent's twelve. polType becomes custType, sysNo and name
	 * become empty strings, validity becomes mobile, and the party list is null, so getChildren
	 * returns null for these items.
	 */
	public PolicyItem(String polName, String polNo, String polCode, String branchNo, String activeDate, String polStatus, String termCode, String validity, String polType) {
		super(polType, polNo, polName, activeDate, polStatus, branchNo, "", polCode, termCode, "", validity, null);
	}

	public String getPolNo() { return polNo; }
	public String getPolicyNo() { return polNo; }
	public String getPolicyName() { return polName; }
	public String getPolCode() { return polCode; }
	public String getBranchNo() { return branchNo; }
	public String getEffectiveDate() { return activeDate; }
	public String getStatus() { return polStatus; }
	public String getTermCode() { return termCode; }
	public String getMobile() { return mobile; }
	public String getCustType() { return custType; }
}
