/*
 * Holds a reduced policy record of three strings (number, insured name and premium), kept exactly
 * as set, and hands parcel writing to ParcelUtil.writeFields.
 */
package com.sylarix.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylarix.mobile.util.ParcelUtil;

public class LifeInsurancePolicy implements Parcelable {

	private String policyNumber;
	
	private String insuredName;

	private String premium;

	public String getPolicyNumber() {
		return policyNumber;
	}

	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}

	public String getInsuredName() {
		return insuredName;
	}

	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The layout of the written parcel is decided by ParcelUtil.writeFields, which receives this
	 * object, the destination and the flags.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtil.writeFields(this, dest, flags);
	}

}
