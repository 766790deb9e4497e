/*
 * Mutable bean for five fields, each starting null. The extra accessors are aliases: getHolderName
 * reads name; getSex and setSex use gender; setBirthDate writes birthday; getIdentityType reads
 * idType; getIdNumber and getIdentityCode read idNo.
 */
package com.daldetro.ebz.model3;

/**
 * 用户的五要素：姓名、性别、出生日期、证件类型、证件号码
 */
public class FiveElements {
	private String name, gender, birthday, idType, idNo;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getGender() { return gender; }
	public void setGender(String gender) { this.gender = gender; }
	public String getBirthday() { return birthday; }
	public void setBirthday(String birthday) { this.birthday = birthday; }
	public String getIdType() { return idType; }
	public void setIdType(String idType) { this.idType = idType; }
	public String getIdNo() { return idNo; }
	public void setIdNo(String idNo) { this.idNo = idNo; }
	public String getHolderName() { return name; }
	public String getSex() { return gender; }
	public void setSex(String gender) { this.gender = gender; }
	public void setBirthDate(String birthday) { this.birthday = birthday; }
	public String getIdentityType() { return idType; }
	public String getIdNumber() { return idNo; }
	public String getIdentityCode() { return idNo; }
}
