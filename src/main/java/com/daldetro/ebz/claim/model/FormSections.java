package com.daldetro.ebz.claim.model;

/**
 * Groups the three parts of a claim report: reporter, accident person and accident details. Any
 * part may be null until it is set.
 */
public class FormSections {

	private ApplicationSummary reporterInfo;

	private BankInfo personInfo;

	private ApplicationForm accidentInfo;

	public ApplicationSummary getReporterInfo() {
		return reporterInfo;
	}

	public void setReporterInfo(ApplicationSummary reporterInfo) {
		this.reporterInfo = reporterInfo;
	}

	// 各界面所用的名称

	public BankInfo getPersonInfo() {
		return personInfo;
	}

	public ApplicationForm getAccidentInfo() {
		return accidentInfo;
	}

	public void setPersonInfo(BankInfo personInfo) {
		this.personInfo = personInfo;
	}

	public void setAccidentInfo(ApplicationForm accidentInfo) {
		this.accidentInfo = accidentInfo;
	}
}
