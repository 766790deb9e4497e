/*
 * Plain holder for the reporter part of a claim report, which FormSections keeps as reporterInfo.
 * All ten fields start null, and each setter stores its argument unchanged. Getters exist for
 * every field, plus three getters that have no field behind them.
 */
package com.daldetro.ebz.claim.model;

/**
 * Reporter of a claim report. All values are kept as strings with no format checks.
 */
public class ApplicationSummary {

	/**
	 * 报案人姓名
	 */
	private String name;

	/**
	 * 性别
	 */
	private String sex;

	/**
	 * 与出险人关系
	 */
	private String relation;

	/**
	 * 出生日期
	 */
	private String birthday;

	/**
	 * 证件类型
	 */
	private String certType;

	/**
	 * 证件号码
	 */
	private String certNo;

	/**
	 * 联系方式
	 */
	private String relationMethod;

	/**
	 * 手机
	 */
	private String mobile;

	/**
	 * 邮箱地址
	 */
	private String email;

	/**
	 * 固定电话
	 */
	private String telephone;

	public void setName(String name) {
		this.name = name;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getRelation() {
		return relation;
	}

	/**
	 * relation is stored exactly as passed; no code lookup or check happens here.
	 */
	public void setRelation(String relation) {
		this.relation = relation;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setCertType(String certType) {
		this.certType = certType;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}

	/**
	 * relationMethod sits beside mobile, email and telephone with no link to them; setting it
	 * neither fills nor clears those fields.
	 */
	public String getRelationMethod() {
		return relationMethod;
	}

	public void setRelationMethod(String relationMethod) {
		this.relationMethod = relationMethod;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	// 确认界面所用的名称；国籍、地址、邮编报案人界面不填，为 null
	public String getName() {
		return name;
	}

	public String getCertType() {
		return certType;
	}

	public String getCertNo() {
		return certNo;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getSex() {
		return sex;
	}

	public String getMobile() {
		return mobile;
	}

	public String getEmail() {
		return email;
	}

	public String getCountry() {
		return null;
	}

	public String getAddress() {
		return null;
	}

	public String getPostCode() {
		return null;
	}
}
