/*
 * Plain holder for the accident person, which FormSections keeps as personInfo. Fields are written
 * through setters named after the fields, while getCertType and getCertNo read idType and idNumber
 * under other names.
 */
package com.daldetro.ebz.claim.model;

/**
 * Accident person of a claim report: name, gender, birth date, id type and number.
 */
public class BankInfo {

	private String name;

	private String gender;

	private String birthDate;

	private String idNumber;

	private String idType;

	public String getGender() {
		return gender;
	}

	public String getBirthDate() {
		return birthDate;
	}

	// 出险人界面与确认界面所用的名称；银行账号、关系出险人界面不填，为 null
	public void setName(String value) {
		this.name = value;
	}

	public void setIdType(String value) {
		this.idType = value;
	}

	public void setIdNumber(String value) {
		this.idNumber = value;
	}

	public void setGender(String value) {
		this.gender = value;
	}

	public void setBirthDate(String value) {
		this.birthDate = value;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns idType; the class has no getIdType.
	 */
	public String getCertType() {
		return idType;
	}

	public String getCertNo() {
		return idNumber;
	}

	public String getBankNo() {
		return null;
	}

	public String getRelation() {
		return null;
	}
}
