/*
 * Holds one person's details as plain strings: customer number, code and type, name, relation,
 * gender, birth date, ID, email, phone numbers, zip code, address and beneficiary relation.
 * CardInfo uses this type for its holder and for its insured, beneficiary and contact entries.
 * Three getters (getRelationName, getGenderName, getIdTypeName) map a known code to a fixed
 * Chinese label and otherwise fall back to the stored name field. writeToParcel stores the raw
 * name fields, not the derived labels, so after a parcel round trip the labels are recomputed from
 * the codes.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CardCustom implements Parcelable {
	private String customNo;
	private String customCode;
	private String relationCode;
	private String customType;
	private String customName;
	/**
	 * Starts as the empty string. getRelationName therefore returns "" rather than null when
	 * relationCode matches none of its six codes and no name was set.
	 */
	private String relationName = "";
	private String genderCode;
	private String genderName;
	private String birthDate;
	private String idTypeCode;
	private String idTypeName;
	private String idNo;
	private String email;
	private String telephone;
	private String mobile;
	private String zipCode;
	private String address;
	private String beneficiaryRelation;

	public String getCustomNo() {
		return customNo;
	}

	public void setCustomNo(String customNo) {
		this.customNo = customNo;
	}

	public String getCustomCode() {
		return customCode;
	}

	public void setCustomCode(String customCode) {
		this.customCode = customCode;
	}

	public String getRelationCode() {
		return relationCode;
	}

	public void setRelationCode(String relationCode) {
		this.relationCode = relationCode;
	}

	public String getCustomType() {
		return customType;
	}

	public void setCustomType(String customType) {
		this.customType = customType;
	}

	/**
	 * Leaves every field null except relationName, which keeps its "" initializer.
	 */
	public CardCustom() {
		super();
	}

	@Override
	public int describeContents() {
		// 0 declares that the flattened form holds no file descriptors.
		return 0;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public String getGenderCode() {
		return genderCode;
	}

	public void setGenderCode(String genderCode) {
		this.genderCode = genderCode;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getIdTypeCode() {
		return idTypeCode;
	}

	public void setIdTypeCode(String idTypeCode) {
		this.idTypeCode = idTypeCode;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String value) {
		this.email = value;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	

	/**
	 * Codes "1" to "6" take priority over the stored relationName. With relationCode "3", the
	 * fixed label for that code comes back even if setRelationName stored something else. Any
	 * other code, including null, falls through to the field, because equals is called on the
	 * literal.
	 */
	public String getRelationName() {
		if("1".equals(relationCode))
			return "配偶";
		else if("2".equals(relationCode))
			return "父母";
		else if("3".equals(relationCode))
			return "子女";
		else if("4".equals(relationCode))
			return "亲属 ";
		else if("5".equals(relationCode))
			return "本人";
		else if("6".equals(relationCode))
			return "被监护人";
		return relationName;
	}

	public void setRelationName(String relationName) {
		this.relationName = relationName;
	}

	/**
	 * Gender codes M, F, O and U map to fixed labels. A null or unknown genderCode returns
	 * genderName as stored, and that field has no default, so the result may be null.
	 */
	public String getGenderName() {
		if("M".equals(genderCode))
			return "男";
		else if("F".equals(genderCode))
			return "女";
		else if("O".equals(genderCode))
			return "其他";
		else if("U".equals(genderCode))
			return "未知";
		return genderName;
	}

	public void setGenderName(String genderName) {
		this.genderName = genderName;
	}

	/**
	 * Does the same lookup for ID types I, S, P, R and O. An unmatched or null idTypeCode returns
	 * idTypeName unchanged.
	 */
	public String getIdTypeName() {
		if("I".equals(idTypeCode))
			return "身份证";
		else if("S".equals(idTypeCode))
			return "军人证";
		else if("P".equals(idTypeCode))
			return "护照";
		else if("R".equals(idTypeCode))
			return "在华居住证";
		else if("O".equals(idTypeCode))
			return "其它";
		return idTypeName;
	}

	public void setIdTypeName(String idTypeName) {
		this.idTypeName = idTypeName;
	}

	public String getBeneficiaryRelation() {
		return beneficiaryRelation;
	}

	public void setBeneficiaryRelation(String beneficiaryRelation) {
		this.beneficiaryRelation = beneficiaryRelation;
	}

	/**
	 * Android finds this static field by name when rebuilding a CardCustom from a parcel. The
	 * creator has to read the strings back in the order writeToParcel writes them.
	 */
	public static final Parcelable.Creator<CardCustom> CREATOR = new CardCustomCreator();

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Writes 18 strings in this fixed sequence. Adding, removing or moving one here means
		// changing the reading side at the same position, or every later field shifts.
		parcel.writeString(this.customNo);
		parcel.writeString(this.customCode);
		parcel.writeString(this.relationCode);
		parcel.writeString(this.customType);
		parcel.writeString(this.customName);
		parcel.writeString(this.genderCode);
		parcel.writeString(this.birthDate);
		parcel.writeString(this.idTypeCode);
		parcel.writeString(this.idNo);
		parcel.writeString(this.email);
		parcel.writeString(this.telephone);
		parcel.writeString(this.mobile);
		parcel.writeString(this.zipCode);
		parcel.writeString(this.address);
		// Writes the raw field rather than getRelationName(), so a code-derived label is not
		// stored. After reading, it is recomputed from relationCode.
		parcel.writeString(this.relationName);
		parcel.writeString(this.genderName);
		parcel.writeString(this.idTypeName);
		parcel.writeString(this.beneficiaryRelation);

	}
}
