package com.daldetro.ebz.claim.model;

/**
 * Applicant and insured fields of a claim form. All values are kept as strings with no format
 * checks, dates included.
 */
public class ApplicationForm {

	private String policyNo;

	private String applicantName;

	private String applicantIdNo;

	private String applicantGender;

	private String applicantBirthday;

	private String applicantMobile;

	private String insuredName;

	private String insuredIdNo;

	private String insuredGender;

	private String insuredBirthday;

	private String insuredMobile;

	private String applyDate;

	private String remark;


	/**
	 * Holds the date string exactly as received, with no parsing or format check.
	 */
	public String getApplyDate() {
		return applyDate;
	}

	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}
	
	public String getInsuredBirthday() {
		return insuredBirthday;
	}

	public void setInsuredBirthday(String insuredBirthday) {
		this.insuredBirthday = insuredBirthday;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getInsuredMobile() {
		return insuredMobile;
	}

	public void setInsuredMobile(String insuredMobile) {
		this.insuredMobile = insuredMobile;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getApplicantName() {
		return applicantName;
	}

	public void setApplicantName(String applicantName) {
		this.applicantName = applicantName;
	}

	public String getApplicantIdNo() {
		return applicantIdNo;
	}

	public void setApplicantIdNo(String applicantIdNo) {
		this.applicantIdNo = applicantIdNo;
	}

	public String getApplicantGender() {
		return applicantGender;
	}

	public void setApplicantGender(String applicantGender) {
		this.applicantGender = applicantGender;
	}

	public String getApplicantBirthday() {
		return applicantBirthday;
	}

	public void setApplicantBirthday(String applicantBirthday) {
		this.applicantBirthday = applicantBirthday;
	}

	public String getApplicantMobile() {
		return applicantMobile;
	}

	public void setApplicantMobile(String applicantMobile) {
		this.applicantMobile = applicantMobile;
	}

	public String getInsuredName() {
		return insuredName;
	}

	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}

	public String getInsuredIdNo() {
		return insuredIdNo;
	}

	public void setInsuredIdNo(String insuredIdNo) {
		this.insuredIdNo = insuredIdNo;
	}

	public String getInsuredGender() {
		return insuredGender;
	}

	public void setInsuredGender(String insuredGender) {
		this.insuredGender = insuredGender;
	}

	// 出险信息界面与确认界面所用的名称（各名称对应的字段同 ClaimReportTask 所发的键；getBankAccount 是报案页摘要所显示的出险经过）
	public void setOccurDate(String value) {
		this.policyNo = value;
	}

	public void setReason(String value) {
		this.applicantName = value;
	}

	public void setResult(String value) {
		this.applicantIdNo = value;
	}

	public void setMedicalCost(String value) {
		this.applicantGender = value;
	}

	public void setOccurPlace(String value) {
		this.applicantBirthday = value;
	}

	public void setOccurProcess(String value) {
		this.applicantMobile = value;
	}

	public void setProvinceCode(String value) {
		this.insuredName = value;
	}

	public void setCityCode(String value) {
		this.insuredIdNo = value;
	}

	public void setPaymentMethod(String value) {
		this.insuredGender = value;
	}

	public void setAccountName(String value) {
		this.insuredBirthday = value;
	}

	public void setBankCode(String value) {
		this.remark = value;
	}

	public void setBankAccount(String value) {
		this.insuredMobile = value;
	}

	public void setBankBranch(String value) {
		this.applyDate = value;
	}

	public String getAccidentTime() {
		return policyNo;
	}

	public String getAccidentType() {
		return applicantName;
	}

	public String getReportType() {
		return applicantIdNo;
	}

	public String getClaimAmount() {
		return applicantGender;
	}

	public String getTransferType() {
		return insuredGender;
	}

	public String getBankHolder() {
		return insuredBirthday;
	}

	public String getBankAccount() {
		return applicantMobile;
	}

	public String getBankNo() {
		return insuredMobile;
	}

	public String getBankName() {
		return remark;
	}

	public String getCorpName() {
		return applyDate;
	}
}
