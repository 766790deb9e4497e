package com.daldetro.ebz.claim.model;

/**
 * Groups the three parts of an application: summary, bank details and the full form. Any part may
 * be null until it is set.
 */
public class FormSections {

	private ApplicationSummary basicInfo;

	private BankInfo cardInfo;

	private ApplicationForm detail;

	public ApplicationSummary getBasicInfo() {
		return basicInfo;
	}

	public void setDetail(ApplicationForm detail) {
		this.detail = detail;
	}

	public void setCardInfo(BankInfo cardInfo) {
		this.cardInfo = cardInfo;
	}

	public void setBasicInfo(ApplicationSummary basicInfo) {
		this.basicInfo = basicInfo;
	}

	public BankInfo getCardInfo() {
		return cardInfo;
	}

	public ApplicationForm getDetail() {
		return detail;
	}

	// 各界面所用的名称
	public ApplicationSummary getSummary() {
		return basicInfo;
	}

	public BankInfo getPersonInfo() {
		return cardInfo;
	}

	public ApplicationForm getAccidentInfo() {
		return detail;
	}

	public void setPersonInfo(BankInfo cardInfo) {
		this.cardInfo = cardInfo;
	}

	public void setAccidentInfo(ApplicationForm detail) {
		this.detail = detail;
	}
}
