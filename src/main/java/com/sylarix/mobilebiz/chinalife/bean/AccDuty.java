/*
 * Carries one insured duty as string fields and is Parcelable through AccDutyCreator. Some setters
 * are aliases that write the same field under a second name.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 投保责任(险种): 代码、名称、保额、保费,按 AccDutyCreator 的顺序写入 Parcel
 */
public class AccDuty implements Parcelable {
	private String riskCode;
	private String dutyCode;
	private String dutyName;
	private String amount;
	private String premium;
	private String copies;
	private String periodPremium;

	public String getRiskCode() {
		return riskCode;
	}

	public String getDutyCode() {
		return dutyCode;
	}

	public void setDutyCode(String dutyCode) {
		this.dutyCode = dutyCode;
	}

	public void setDutyName(String dutyName) {
		this.dutyName = dutyName;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	/**
	 * Writes the same field as setAmount; getDutyAmount reads it back.
	 */
	public void setDutyAmount(String amount) {
		this.amount = amount;
	}

	public String getDutyAmount() {
		return amount;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	/**
	 * Writes the same field as setPremium; getDutyPremium reads it back.
	 */
	public void setDutyPremium(String premium) {
		this.premium = premium;
	}

	public String getDutyPremium() {
		return premium;
	}

	public void setCopies(String copies) {
		this.copies = copies;
	}

	public void setPeriodPremium(String periodPremium) {
		this.periodPremium = periodPremium;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Written in the order dutyCode, dutyName, amount, premium. AccDutyCreator has to read
		// them back in exactly this order, because a change on either side shifts every value into
		// the wrong field.
		dest.writeString(this.dutyCode);
		dest.writeString(this.dutyName);
		dest.writeString(this.amount);
		dest.writeString(this.premium);
	}

	public static final Parcelable.Creator<AccDuty> CREATOR = new AccDutyCreator();
}
