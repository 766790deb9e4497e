/*
 * Carries one insurance policy as eight strings: number, name, insured person, start and end
 * dates, premium, status and registration info. Values are stored and returned as given, with no
 * parsing, so dates and premium keep whatever text the caller supplied. Parcel writing is handed
 * to ParcelUtil.writeFields instead of being done field by field here.
 */
package com.sylarix.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylarix.mobile.util.ParcelUtil;

public class InsurancePolicy implements Parcelable {

	private String policyNumber;

	private String policyName;
	
	private String insuredName;

	private String startDate;
	
	private String endDate;

	private String premium;

	private String status;

	private String registInfo;

	public void setRegistInfo(String registInfo) {
		this.registInfo = registInfo;
	}

	public String getPolicyNumber() {
		return policyNumber;
	}

	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}

	public String getPolicyName() {
		return policyName;
	}

	public void setPolicyName(String policyName) {
		this.policyName = policyName;
	}

	public String getInsuredName() {
		return insuredName;
	}

	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	/**
	 * Returns 0 because none of the fields is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Passes this object, the destination and the flags to ParcelUtil.writeFields, so the parcel
	 * layout is decided there and not in this class.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtil.writeFields(this, dest, flags);
	}

}
