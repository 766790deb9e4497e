/*
 * Holds the settings of a card definition as strings: codes and names, an age range, premium and
 * currency, start and end dates, valid days, status, issuer, channel, branch, agent, a coverage
 * period, six numbered notes, holder and insured notes, and a list of CardRemark entries. Two
 * getters derive values: getQuantity parses the quantity text with a default of 1, and
 * getPeriodUnitLabel maps the period unit code to a label. writeToParcel flattens the string
 * fields in its own fixed order, then the remark list, and any reader has to follow that same
 * order.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CardDefine implements Parcelable {
	private String defineCode;
	private String defineName;
	private String typeCode;
	private String typeName;
	private String quantityText;
	private String beginAge;
	private String endAge;
	private String premium;
	private String currency;
	private String startDate;
	private String endDate;
	private String validDays;
	private String status;
	private String issuer;
	private String channel;
	private String branch;
	private String agent;
	private String periodValue;
	private String periodUnitCode;
	private String periodUnitName;
	private String note1;
	private String note2;
	private String note3;
	private String note4;
	private String note5;
	private String note6;
	private String holderNote;
	private String insuredNote;
	
	/**
	 * Starts as an empty list, so a new object has a list to return and to parcel. setRemarks
	 * replaces the reference wholesale with whatever it is given, null included.
	 */
	private ArrayList<CardRemark> remarks = new ArrayList<CardRemark>();

	/**
	 * Returns periodUnitName exactly as set. getPeriodUnitLabel ignores this field and works only
	 * from periodUnitCode, so the two can disagree.
	 */
	public String getPeriodUnitName() {
		return this.periodUnitName;
	}

	public void setHolderNote(String note) {
		this.holderNote = note;
	}
	
	public String getHolderNote() {
		return this.holderNote;
	}
	
	public void setInsuredNote(String note) {
		this.insuredNote = note;
	}
	
	public String getInsuredNote() {
		return this.insuredNote;
	}
	
	/**
	 * Returns the live list, not a copy. A caller that adds remarks changes what writeToParcel
	 * later writes.
	 */
	public ArrayList<CardRemark> getRemarks() {
		return remarks;
	}
	
	public String getDefineCode() {
		return defineCode;
	}

	public void setDefineCode(String defineCode) {
		this.defineCode = defineCode;
	}
	
	/**
	 * Keeps the caller's list itself, so later changes the caller makes to that list show up here.
	 */
	public void setRemarks(ArrayList<CardRemark> list) {
		remarks = list;
	}

	public String getDefineName() {
		return defineName;
	}

	public void setDefineName(String defineName) {
		this.defineName = defineName;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getQuantityText() {
		return quantityText;
	}

	public void setQuantityText(String quantityText) {
		this.quantityText = quantityText;
	}
	
	// defaults to 1 when no quantity is given
	public int getQuantity() {
		// Null and "" both give 1, and "3" gives 3. Any text Integer.parseInt rejects, such as
		// "2.5" or " 3", throws NumberFormatException to the caller.
		return quantityText != null && (!"".equals(quantityText)) ? Integer.parseInt(quantityText) : 1;
	}

	public void setBeginAge(String beginAge) {
		this.beginAge = beginAge;
	}

	public String getBeginAge() {
		return beginAge;
	}

	public void setEndAge(String endAge) {
		this.endAge = endAge;
	}

	public String getEndAge() {
		return endAge;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getPremium() {
		return premium;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getCurrency() {
		return currency;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setEndDate(String value) {
		this.endDate = value;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setValidDays(String validDays) {
		this.validDays = validDays;
	}

	public String getValidDays() {
		return validDays;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}

	public void setIssuer(String issuer) {
		this.issuer = issuer;
	}

	public String getIssuer() {
		return issuer;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getChannel() {
		return channel;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getBranch() {
		return branch;
	}

	public void setAgent(String agent) {
		this.agent = agent;
	}

	public String getAgent() {
		return agent;
	}

	public void setNote1(String note1) {
		this.note1 = note1;
	}

	public String getNote1() {
		return note1;
	}

	public void setNote2(String note2) {
		this.note2 = note2;
	}

	public String getNote2() {
		return note2;
	}

	public void setNote3(String note3) {
		this.note3 = note3;
	}

	public String getNote3() {
		return note3;
	}

	public void setNote4(String note4) {
		this.note4 = note4;
	}

	public String getNote4() {
		return note4;
	}

	public void setNote5(String note5) {
		this.note5 = note5;
	}

	public String getNote5() {
		return note5;
	}

	public void setNote6(String note6) {
		this.note6 = note6;
	}

	public String getNote6() {
		return note6;
	}

	/**
	 * Looked up by name when a CardDefine is rebuilt from a parcel. It has to consume what
	 * writeToParcel produces in the same sequence.
	 */
	public static final Parcelable.Creator<CardDefine> CREATOR = new CardDefineCreator();

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Writes 28 strings, then the remark list. The order differs from the declaration order:
		// the three period fields and the holder and insured notes come after note6. A reader must
		// match this write order, not the field order.
		parcel.writeString(this.defineCode);
		parcel.writeString(this.defineName);
		parcel.writeString(this.typeCode);
		parcel.writeString(this.typeName);
		parcel.writeString(this.quantityText);
		parcel.writeString(this.beginAge);
		parcel.writeString(this.endAge);
		parcel.writeString(this.premium);
		parcel.writeString(this.currency);
		parcel.writeString(this.startDate);
		parcel.writeString(this.endDate);
		parcel.writeString(this.validDays);
		parcel.writeString(this.status);
		parcel.writeString(this.issuer);
		parcel.writeString(this.channel);
		parcel.writeString(this.branch);
		parcel.writeString(this.agent);
		parcel.writeString(this.note1);
		parcel.writeString(this.note2);
		parcel.writeString(this.note3);
		parcel.writeString(this.note4);
		parcel.writeString(this.note5);
		parcel.writeString(this.note6);
		parcel.writeString(this.periodValue);
		parcel.writeString(this.periodUnitCode);
		parcel.writeString(this.periodUnitName);
		parcel.writeString(this.holderNote);
		parcel.writeString(this.insuredNote);
		// writeTypedList writes the list size followed by each CardRemark's own writeToParcel
		// output, with no class names. A null list is written as a size of -1.
		parcel.writeTypedList(this.remarks);
	}

	public String getPeriodValue() {
		return periodValue;
	}

	public void setPeriodValue(String periodValue) {
		this.periodValue = periodValue;
	}

	public void setPeriodUnitCode(String periodUnitCode) {
		this.periodUnitCode = periodUnitCode;
	}

	/**
	 * D, M and Y map to fixed day, month and year labels. Any other code, or null, is returned
	 * unchanged, so an unknown code "W" displays as "W".
	 */
	public String getPeriodUnitLabel() {
		if("D".equals(periodUnitCode))
			return "天";
		else if("M".equals(periodUnitCode))
			return "月";
		else if("Y".equals(periodUnitCode))
			return "年";
		return periodUnitCode;
	}

	public void setPeriodUnitName(String periodUnitName) {
		this.periodUnitName = periodUnitName;
	}
}
