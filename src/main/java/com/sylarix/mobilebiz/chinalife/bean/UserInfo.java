/*
 * Holds a user's identity. fromJson fills customerId, userType, userName, branchName and
 * referralCode from a JSON object, while the extra fields are filled only through setters. The
 * named setters at the end are aliases that write into the extra slots, so setBranchCode and
 * setExtraC, for example, change the same field.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
	/**
	 * Each lettered extra slot from C to J can be written either by its own setter or by a named
	 * alias below. The aliases have no getters, so a value is read back only through the matching
	 * getExtra method.
	 */
	private String customerId,
	               extraC,
	               extraD,
	               extraE,
	               extraF,
	               extraG,
	               extraH,
	               extraI,
	               extraJ,
	               userName,
	               branchName,
	               referralCode,
	               extraN,
	               userType;

	/**
	 * Each of the five keys is required; if one is missing, getString throws JSONException and no
	 * UserInfo is returned. Only these five fields are set here, so every extra slot starts null.
	 */
	public static UserInfo fromJson(JSONObject o) throws JSONException{

		UserInfo u=new UserInfo();
		u.customerId=o.getString("CustomerID");				
		u.userType = o.getString("UserType");
		u.userName = o.getString("UserName");
		u.branchName = o.getString("BranchName");
		// The key is Referralcode with a lowercase c; JSONObject lookup is case-sensitive, so
		// ReferralCode would not match.
		u.referralCode = o.getString("Referralcode");			
		return u;
	}
	
	public String getUserType() {
		return userType;
	}
	public void setUserType(String userType) {
		this.userType = userType;
	}
	public String getCustomerId() {
		return customerId;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	public String getExtraC() {
		return extraC;
	}
	public void setExtraC(String extraC) {
		this.extraC = extraC;
	}
	public String getExtraD() {
		return extraD;
	}
	public void setExtraD(String extraD) {
		this.extraD = extraD;
	}
	public String getExtraE() {
		return extraE;
	}
	public void setExtraE(String extraE) {
		this.extraE = extraE;
	}
	public String getExtraF() {
		return extraF;
	}
	public void setExtraF(String extraF) {
		this.extraF = extraF;
	}
	public String getExtraG() {
		return extraG;
	}
	public void setExtraG(String extraG) {
		this.extraG = extraG;
	}
	public String getExtraH() {
		return extraH;
	}
	public void setExtraH(String extraH) {
		this.extraH = extraH;
	}
	public String getExtraI() {
		return extraI;
	}
	public void setExtraI(String extraI) {
		this.extraI = extraI;
	}
	public String getExtraJ() {
		return extraJ;
	}
	public void setExtraJ(String extraJ) {
		this.extraJ = extraJ;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getBranchName() {
		return branchName;
	}
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}
	public String getReferralCode() {
		return referralCode;
	}
	public void setReferralCode(String referralCode) {
		this.referralCode = referralCode;
	}
	public String getExtraN() {
		return extraN;
	}
	public void setExtraN(String extraN) {
		this.extraN = extraN;
	}

	// 业务员空间登录信息（ClerkSpace.saveSession）：机构代码 C、销售渠道 D、工号 E、姓名 F、团队代码 G、操作员 H、账号 I、密码 J
	public void setBranchCode(String v) { extraC = v; }
	/**
	 * Each alias only assigns its slot, so the last call wins: setBusinessChannels followed by
	 * setExtraD leaves the value from setExtraD.
	 */
	public void setBusinessChannels(String v) { extraD = v; }
	public void setDistributionId(String v) { extraE = v; }
	public void setDistributionName(String v) { extraF = v; }
	public void setBusTeamCode(String v) { extraG = v; }
	public void setOperatorId(String v) { extraH = v; }
	/**
	 * This writes extraI, not userName; the two fields are independent, so setting one leaves the
	 * other unchanged.
	 */
	public void setUserAccount(String v) { extraI = v; }
	public void setPassword(String v) { extraJ = v; }
	
	
	
}
