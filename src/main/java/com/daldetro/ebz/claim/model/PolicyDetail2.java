/*
 * Data object for one policy or order, held as a flat set of twenty-seven strings covering
 * product, dates, money amounts, applicant and insured details, agent, bank account, status and a
 * timestamp. Values come in through one positional constructor and can be changed field by field
 * through setters; nothing is parsed or checked. PolicyCache keeps lists of these objects for
 * shared use.
 */
package com.daldetro.ebz.claim.model;

/**
 * The fields have no access modifier, so classes in this package can read and write them directly,
 * bypassing the getters and setters.
 */
public class PolicyDetail2 {

	// 保单号/订单号
	String policyNo;
	// 险种名称
	String productName;
	// 险种代码
	String productCode;
	// 订单日期
	String applyDate;
	// 生效日期
	String effectDate;
	// 失效日期
	String expireDate;
	// 保费
	String premium;
	// 缴费方式
	String paymentMode;
	// 缴费期限
	String paymentPeriod;
	// 保障责任
	String coverage;
	// 保险金额
	String sumInsured;
	// 投保人姓名
	String applicantName;
	// 被保险人姓名
	String insuredName;
	// 投保人证件号
	String applicantIdNo;
	// 被保人证件号
	String insuredIdNo;
	// 投保人手机
	String applicantMobile;
	// 被保人手机
	String insuredMobile;
	// 投保人地址
	String applicantAddress;
	// 被保人地址
	String insuredAddress;
	// 代理人工号
	String agentCode;
	// 代理人姓名
	String agentName;
	// 出单机构
	String branchName;
	// 账号
	String bankAccount;
	// 账号所属银行
	String bankName;
	// 备注
	String remark;
	// 受理状态
	String status;
	// 创建时间
	String createTime;

	/**
	 * Takes all twenty-seven values by position, grouped as follows: policy number, product name
	 * and code; apply, effect and expire dates; premium, payment mode and period; coverage and sum
	 * insured; then applicant and insured name, id number, mobile and address in alternating
	 * pairs; agent code, agent name and branch; bank account and bank name; and finally remark,
	 * status and createTime. All are Strings, so a swapped pair compiles and only shows up as
	 * wrong data.
	 */
	public PolicyDetail2(String policyNo, String productName,
			String productCode, String applyDate, String effectDate,
			String expireDate, String premium, String paymentMode,
			String paymentPeriod, String coverage, String sumInsured,
			String applicantName, String insuredName, String applicantIdNo,
			String insuredIdNo, String applicantMobile, String insuredMobile,
			String applicantAddress, String insuredAddress, String agentCode,
			String agentName, String branchName, String bankAccount,
			String bankName, String remark, String status, String createTime) {
		// Each parameter is stored as given; no field is derived from another.
		this.policyNo = policyNo;
		this.productName = productName;
		this.productCode = productCode;
		this.applyDate = applyDate;
		this.effectDate = effectDate;
		this.expireDate = expireDate;
		this.premium = premium;
		this.paymentMode = paymentMode;
		this.paymentPeriod = paymentPeriod;
		this.coverage = coverage;
		this.sumInsured = sumInsured;
		this.applicantName = applicantName;
		this.insuredName = insuredName;
		this.applicantIdNo = applicantIdNo;
		this.insuredIdNo = insuredIdNo;
		this.applicantMobile = applicantMobile;
		this.insuredMobile = insuredMobile;
		this.applicantAddress = applicantAddress;
		this.insuredAddress = insuredAddress;
		this.agentCode = agentCode;
		this.agentName = agentName;
		this.branchName = branchName;
		this.bankAccount = bankAccount;
		this.bankName = bankName;
		this.remark = remark;
		this.status = status;
		this.createTime = createTime;
	}

	/**
	 * createTime is the last constructor argument, though its accessors come first here; it is
	 * stored as given with no parsing.
	 */
	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	/**
	 * Dates are returned as the stored text with no format imposed, so comparing two dates as
	 * strings only orders them correctly if both use the same year-first, zero-padded format.
	 */
	public String getApplyDate() {
		return applyDate;
	}

	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}

	public String getEffectDate() {
		return effectDate;
	}

	public void setEffectDate(String effectDate) {
		this.effectDate = effectDate;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	/**
	 * Premium comes back as text; parse it before arithmetic or comparison, since string
	 * comparison puts "100" before "99".
	 */
	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public String getPaymentPeriod() {
		return paymentPeriod;
	}

	public void setPaymentPeriod(String paymentPeriod) {
		this.paymentPeriod = paymentPeriod;
	}

	public String getCoverage() {
		return coverage;
	}

	public void setCoverage(String coverage) {
		this.coverage = coverage;
	}

	/**
	 * Like premium, the sum insured is text, with no parsing or unit handling.
	 */
	public String getSumInsured() {
		return sumInsured;
	}

	public void setSumInsured(String sumInsured) {
		this.sumInsured = sumInsured;
	}

	public String getApplicantName() {
		return applicantName;
	}

	public void setApplicantName(String applicantName) {
		this.applicantName = applicantName;
	}

	public String getInsuredName() {
		return insuredName;
	}

	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}

	public String getApplicantIdNo() {
		return applicantIdNo;
	}

	public void setApplicantIdNo(String applicantIdNo) {
		this.applicantIdNo = applicantIdNo;
	}

	public String getInsuredIdNo() {
		return insuredIdNo;
	}

	public void setInsuredIdNo(String insuredIdNo) {
		this.insuredIdNo = insuredIdNo;
	}

	public String getApplicantMobile() {
		return applicantMobile;
	}

	public void setApplicantMobile(String applicantMobile) {
		this.applicantMobile = applicantMobile;
	}

	public String getInsuredMobile() {
		return insuredMobile;
	}

	public void setInsuredMobile(String insuredMobile) {
		this.insuredMobile = insuredMobile;
	}

	public String getApplicantAddress() {
		return applicantAddress;
	}

	public void setApplicantAddress(String applicantAddress) {
		this.applicantAddress = applicantAddress;
	}

	public String getInsuredAddress() {
		return insuredAddress;
	}

	public void setInsuredAddress(String insuredAddress) {
		this.insuredAddress = insuredAddress;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	/**
	 * The account number and bankName are independent fields; setting one leaves the other as it
	 * was.
	 */
	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Returns the stored status text as is; this class does no translation of status codes.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
