/*
 * Plain holder for the accident part of a claim report, which FormSections keeps as accidentInfo.
 * Each setter stores its argument unchanged and each getter returns it, so fields read as null
 * until set, and empty strings pass through as given.
 */
package com.daldetro.ebz.claim.model;

/**
 * Accident and payment fields of a claim report. All values are kept as strings with no format
 * checks, dates included.
 */
public class ApplicationForm {

	private String occurDate;

	private String reason;

	private String result;

	/**
	 * Kept as text, so callers must parse it before any arithmetic; a value such as "1,200.50" is
	 * stored and returned exactly as passed.
	 */
	private String medicalCost;

	private String occurPlace;

	private String occurProcess;

	/**
	 * Province and city are stored as two separate codes, with no check that the city belongs to
	 * the province.
	 */
	private String provinceCode;

	private String cityCode;

	/**
	 * The payment method and the four bank fields are independent; nothing clears the bank fields
	 * when the method changes.
	 */
	private String paymentMethod;

	private String accountName;

	private String bankAccount;

	private String bankBranch;

	private String bankCode;


	public String getBankBranch() {
		return bankBranch;
	}

	public String getAccountName() {
		return accountName;
	}

	public String getBankCode() {
		return bankCode;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public String getOccurDate() {
		return occurDate;
	}

	public String getReason() {
		return reason;
	}

	public String getResult() {
		return result;
	}

	public String getMedicalCost() {
		return medicalCost;
	}

	public String getOccurPlace() {
		return occurPlace;
	}

	public String getOccurProcess() {
		return occurProcess;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public void setOccurDate(String value) {
		this.occurDate = value;
	}

	public void setReason(String value) {
		this.reason = value;
	}

	public void setResult(String value) {
		this.result = value;
	}

	public void setMedicalCost(String value) {
		this.medicalCost = value;
	}

	public void setOccurPlace(String value) {
		this.occurPlace = value;
	}

	public void setOccurProcess(String value) {
		this.occurProcess = value;
	}

	public void setProvinceCode(String value) {
		this.provinceCode = value;
	}

	public void setCityCode(String value) {
		this.cityCode = value;
	}

	public void setPaymentMethod(String value) {
		this.paymentMethod = value;
	}

	public void setAccountName(String value) {
		this.accountName = value;
	}

	public void setBankCode(String value) {
		this.bankCode = value;
	}

	public void setBankAccount(String value) {
		this.bankAccount = value;
	}

	public void setBankBranch(String value) {
		this.bankBranch = value;
	}

}
