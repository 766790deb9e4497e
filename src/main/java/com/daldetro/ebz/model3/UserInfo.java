/*
 * Mutable bean that AppContext holds as the logged-in user. Similar names differ: getUsername
 * returns username, but getUserName returns userAccount and getUserId returns ecNo. getAuthStatus
 * gives "0" for any flag other than "Y", null included, without throwing. bindFlag starts as "0",
 * so a user never given setBindFlag reads as unbound.
 */
package com.daldetro.ebz.model3;

/**
 * 登录用户：账户信息、实名认证标志、用户等级、保单年数、保单手机号与五要素。
 * 同一项在各处用了不同的名字 (如认证标志 flag/identityAuth/identityFlag)，都读写同一字段。
 */
public class UserInfo {
	private String username, userAccount, mobile, email, ecNo, userRank;
	/** 实名认证标志，"Y" 为已认证 */
	private String flag;
	/** 用户等级 */
	private int level;
	/** 保单年数 (多于 3 年可只还借款利息) */
	private int policyYears;
	/** 保单预留手机号 */
	private String custMobile;
	/** 是否绑定保单，"0" 为未绑定 (刚注册的用户) */
	private String bindFlag = "0";
	/**
	 * Write-only here: nothing in this class reads it back.
	 */
	private String policyUpdateFlag;
	/**
	 * Null until setFiveElements runs, so getFiveElements and getPersonInfo can return null.
	 */
	private FiveElements fiveElements;

	public String getUsername() { return username; }
	public void setUsername(String username) { this.username = username; }
	/** 客户号 */
	public String getUserId() { return ecNo; }
	public String getUserAccount() { return userAccount; }
	public String getUserName() { return userAccount; }
	public void setUserAccount(String userAccount) { this.userAccount = userAccount; }
	public String getMobile() { return mobile; }
	public void setMobile(String mobile) { this.mobile = mobile; }
	public String getEmail() { return email; }
	public void setEmail(String email) { this.email = email; }
	public String getEcNo() { return ecNo; }
	public void setEcNo(String ecNo) { this.ecNo = ecNo; }
	public String getUserRank() { return userRank; }
	public void setUserRank(String userRank) { this.userRank = userRank; }

	public String getFlag() { return flag; }
	public void setFlag(String flag) { this.flag = flag; }
	public String getIdentityAuth() { return flag; }
	public void setIdentityAuth(String flag) { this.flag = flag; }
	public String getIdentityFlag() { return flag; }
	public void setIdentityFlag(String flag) { this.flag = flag; }
	public String getAuthFlag() { return flag; }
	/** 认证状态："1" 为已认证 */
	public String getAuthStatus() { return "Y".equals(flag) ? "1" : "0"; }

	public int getUserLevel() { return level; }
	public void setUserLevel(int level) { this.level = level; }
	public int getPolicyYears() { return policyYears; }
	public void setPolicyYears(int policyYears) { this.policyYears = policyYears; }
	public int getLevel() { return level; }

	public String getCustMobile() { return custMobile; }
	public void setCustMobile(String custMobile) { this.custMobile = custMobile; }
	public String getBindFlag() { return bindFlag; }
	public void setBindFlag(String bindFlag) { this.bindFlag = bindFlag; }
	public void setPolicyUpdateFlag(String policyUpdateFlag) { this.policyUpdateFlag = policyUpdateFlag; }

	public FiveElements getFiveElements() { return fiveElements; }
	public void setFiveElements(FiveElements fiveElements) { this.fiveElements = fiveElements; }
	public FiveElements getPersonInfo() { return fiveElements; }
}
