package com.daldetro.ebz.claim.model;

/**
 * Bank and branch for payment. Codes and names are stored independently, so nothing keeps a code
 * matching its name.
 */
public class BankInfo {

	private String bankCode;

	private String bankName;

	private String branchCode;

	private String branchName;

	private String region;

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	// 出险人界面与确认界面所用的名称；银行账号、关系出险人界面不填，为 null
	public void setName(String value) {
		this.bankCode = value;
	}

	public void setIdType(String value) {
		this.region = value;
	}

	public void setIdNumber(String value) {
		this.branchName = value;
	}

	public void setGender(String value) {
		this.bankName = value;
	}

	public void setBirthDate(String value) {
		this.branchCode = value;
	}

	public String getName() {
		return bankCode;
	}

	public String getCertType() {
		return region;
	}

	public String getCertNo() {
		return branchName;
	}

	public String getBankNo() {
		return null;
	}

	public String getRelation() {
		return null;
	}
}
