package com.daldetro.ebz.claim.model;

/**
 * Summary row for an application. Premium and applyDate are strings, so sorting or summing needs
 * explicit parsing.
 */
public class ApplicationSummary {

	/**
	 * 申请单号
	 */
	private String applicationNo;

	/**
	 * 投保人名称
	 */
	private String applicantName;

	/**
	 * 投保人证件
	 */
	private String applicantId;

	/**
	 * 投保申请状态
	 */
	private String applyStatus;

	/**
	 * 代理人代码
	 */
	private String agentCode;

	/**
	 * The date as given by the source, stored with no format check.
	 */
	private String applyDate;

	/**
	 * 销售渠道
	 */
	private String channelCode;

	/**
	 * 产品代码
	 */
	private String productCode;

	/**
	 * 产品名称
	 */
	private String productName;

	/**
	 * 保费
	 */
	private String premium;

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getApplicantName() {
		return applicantName;
	}

	public void setApplicantName(String applicantName) {
		this.applicantName = applicantName;
	}

	public String getApplicantId() {
		return applicantId;
	}

	public void setApplicantId(String applicantId) {
		this.applicantId = applicantId;
	}

	public String getApplyStatus() {
		return applyStatus;
	}

	public void setApplyStatus(String applyStatus) {
		this.applyStatus = applyStatus;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public String getApplyDate() {
		return applyDate;
	}

	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	// 确认界面所用的名称；国籍、地址、邮编报案人界面不填，为 null
	public String getName() {
		return applicationNo;
	}

	public String getCertType() {
		return agentCode;
	}

	public String getCertNo() {
		return applyDate;
	}

	public String getBirthday() {
		return applyStatus;
	}

	public String getSex() {
		return applicantName;
	}

	public String getMobile() {
		return productCode;
	}

	public String getEmail() {
		return productName;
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
