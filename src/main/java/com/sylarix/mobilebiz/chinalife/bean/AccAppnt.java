/*
 * Carries sixteen string properties through plain getters and setters and flattens them into an
 * Android Parcel so an instance can be passed between components. writeToParcel fixes the order of
 * the values in the parcel, and CREATOR supplies the factory Android uses to rebuild an instance
 * from that parcel.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AccAppnt implements Parcelable {
	private String appNo;
	private String appName;
	private String appSex;
	private String appBirthday;
	private String appIdType;
	private String appIdNo;
	private String appEmail;
	private String appTelephone;
	private String appMobile;
	private String appZipCode;
	private String appAddress;

	/**
	 * The extra fields are stored and parcelled exactly like the named ones, but appExtraE is
	 * written fifth, right after appBirthday, while the other four are written last.
	 */
	private String appExtraE;
	private String appExtraM;
	private String appExtraN;
	private String appExtraO;
	private String appExtraP;

	/**
	 * Every field stays null until its setter runs, and writeString accepts null, so an object
	 * that was never filled in can still be parcelled.
	 */
	public AccAppnt() {
	}

	public String getAppNo() {
		return appNo;
	}

	public void setAppNo(String appNo) {
		this.appNo = appNo;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppSex() {
		return appSex;
	}

	public void setAppSex(String appSex) {
		this.appSex = appSex;
	}

	public String getAppBirthday() {
		return appBirthday;
	}

	public void setAppBirthday(String appBirthday) {
		this.appBirthday = appBirthday;
	}

	/**
	 * Returning 0 declares that the parcel holds no file descriptors, which fits because only
	 * strings are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getAppExtraE() {
		return appExtraE;
	}

	public void setAppExtraE(String appExtraE) {
		this.appExtraE = appExtraE;
	}

	public String getAppIdType() {
		return appIdType;
	}

	public void setAppIdType(String appIdType) {
		this.appIdType = appIdType;
	}

	public String getAppIdNo() {
		return appIdNo;
	}

	public void setAppIdNo(String appIdNo) {
		this.appIdNo = appIdNo;
	}

	public String getAppEmail() {
		return appEmail;
	}

	public void setAppEmail(String appEmail) {
		this.appEmail = appEmail;
	}

	public String getAppTelephone() {
		return appTelephone;
	}

	public void setAppTelephone(String appTelephone) {
		this.appTelephone = appTelephone;
	}

	public String getAppMobile() {
		return appMobile;
	}

	public void setAppMobile(String appMobile) {
		this.appMobile = appMobile;
	}

	public String getAppZipCode() {
		return appZipCode;
	}

	public void setAppZipCode(String appZipCode) {
		this.appZipCode = appZipCode;
	}

	public String getAppAddress() {
		return appAddress;
	}

	public void setAppAddress(String appAddress) {
		this.appAddress = appAddress;
	}

	public String getAppExtraM() {
		return appExtraM;
	}

	public void setAppExtraM(String appExtraM) {
		this.appExtraM = appExtraM;
	}

	public String getAppExtraN() {
		return appExtraN;
	}

	public void setAppExtraN(String appExtraN) {
		this.appExtraN = appExtraN;
	}

	public String getAppExtraO() {
		return appExtraO;
	}

	public void setAppExtraO(String appExtraO) {
		this.appExtraO = appExtraO;
	}

	public String getAppExtraP() {
		return appExtraP;
	}

	public void setAppExtraP(String appExtraP) {
		this.appExtraP = appExtraP;
	}

	/**
	 * Parcel stores values by position rather than by name, so whatever reads this parcel back
	 * must read the sixteen strings in exactly this order. Adding, removing or reordering a write
	 * here without the same change on the reading side shifts every later value into the wrong
	 * property.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appNo);
        dest.writeString(this.appName);
        dest.writeString(this.appSex);
        dest.writeString(this.appBirthday);
        dest.writeString(this.appExtraE);
        dest.writeString(this.appIdType);
        dest.writeString(this.appIdNo);
        dest.writeString(this.appEmail);
        dest.writeString(this.appTelephone);
        dest.writeString(this.appMobile);
        dest.writeString(this.appZipCode);
        dest.writeString(this.appAddress);
        dest.writeString(this.appExtraM);
        dest.writeString(this.appExtraN);
        dest.writeString(this.appExtraO);
        dest.writeString(this.appExtraP);
    }


    /**
     * Android finds this field by its name CREATOR when it rebuilds instances from a parcel, so it
     * must stay public, static and final.
     */
    public static final Parcelable.Creator<AccAppnt> CREATOR = new AccAppntCreator();
}
