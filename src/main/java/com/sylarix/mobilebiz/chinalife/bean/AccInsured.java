/*
 * Holds one insured person's identity, contact, occupation, destination and coverage strings.
 * AccCont collects these objects and reads them back when it builds quote or submit parameters.
 * Several fields start as empty strings rather than null, so their keys are kept in JSON requests,
 * where JSONObject.put drops null values. writeToParcel flattens all twenty-eight strings in a
 * fixed order that the reading side must mirror.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AccInsured implements Parcelable {
	/**
	 * Android looks up this static field by name; the rebuilding is done by AccInsuredCreator.
	 */
	public static final Parcelable.Creator<AccInsured> CREATOR = new AccInsuredCreator();
	private String extraA = "";


	/**
	 * Read by buildQuoteParams, which turns a null value into an empty string for the Structure
	 * parameter.
	 */
	public String getInsuStructure() {
		return insuStructure;
	}

	public void setInsuStructure(String insuStructure) {
		this.insuStructure = insuStructure;
	}

	private String insuStructure;

	/**
	 * These fields start null. parseJson fills most of them with optString, which yields empty
	 * strings for missing keys, while insuDriveNo is set only through its setter.
	 */
	private String insuNo;
	private String insuRelationToApp;
	private String isMainInsured;
	private String insuName;
	private String insuSex;
	private String insuBirthday;
	/**
	 * Sent only by buildQuoteParams, as DriveNo; buildSubmitParams has no key for it.
	 */
	private String insuDriveNo;

	private String insuIdType;
	private String insuIdNo;
	private String insuEmail;
	private String insuTelephone;
	private String insuMobile;
	private String insuZipCode;
	private String insuAddress;

	/**
	 * The three occupation codes are sent as InsuOccBigCode, InsuOccMediumCode and
	 * InsuOccSmallCode in the submit request, and parseJson restores them from the same keys.
	 */
	private String occBigCode;
	private String occMediumCode;
	private String occSmallCode;
	private String destination;
	private String destinationAdd;
	private String tradeCoverage;
	
	private String extraU;
	private String extraV;
	private String extraW;
	private String extraX;
	/**
	 * Sent only as the Address field of the quote request's ItemKindAddr object.
	 */
	private String insuAddressDetail;
	private String extraB = "";

	/**
	 * Defaults to empty strings so that destination, destination add, trade coverage, address
	 * detail and structure always appear in the JSON built by AccCont, even if never set; setters
	 * can still store null.
	 */
	public AccInsured() {
		this.extraB = "";
		this.extraA = "";
		this.destination = "";
		this.destinationAdd = "";
		this.tradeCoverage = "";
		this.extraU = "";
        this.insuAddressDetail = "";
		this.insuStructure = "";
	}

	public String getExtraB() {
		return extraB;
	}

	public void setExtraB(String extraB) {
		this.extraB = extraB;
	}

	public String getExtraA() {
		return extraA;
	}

	public void setExtraA(String extraA) {
		this.extraA = extraA;
	}

	public String getInsuNo() {
		return insuNo;
	}

	public void setInsuNo(String insuNo) {
		this.insuNo = insuNo;
	}

	public String getInsuRelationToApp() {
		return insuRelationToApp;
	}

	public void setInsuRelationToApp(String insuRelationToApp) {
		this.insuRelationToApp = insuRelationToApp;
	}

	public String getIsMainInsured() {
		return isMainInsured;
	}

	public void setIsMainInsured(String isMainInsured) {
		this.isMainInsured = isMainInsured;
	}

	public String getInsuName() {
		return insuName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public void setInsuName(String insuName1) {
		this.insuName = insuName1;
	}

	public String getInsuSex() {
		return insuSex;
	}

	public void setInsuSex(String insuSex) {
		this.insuSex = insuSex;
	}

	public String getInsuBirthday() {
		return insuBirthday;
	}

	public void setInsuBirthday(String insuBirthday) {
		this.insuBirthday = insuBirthday;
	}

	public String getInsuDriveNo() {
		return insuDriveNo;
	}

	public void setInsuDriveNo(String insuDriveNo) {
		this.insuDriveNo = insuDriveNo;
	}

	public String getInsuIdType() {
		return insuIdType;
	}

	public void setInsuIdType(String insuIdType) {
		this.insuIdType = insuIdType;
	}

	public String getInsuIdNo() {
		return insuIdNo;
	}

	public void setInsuIdNo(String insuIdNo) {
		this.insuIdNo = insuIdNo;
	}

	public String getInsuEmail() {
		return insuEmail;
	}

	public void setInsuEmail(String insuEmail) {
		this.insuEmail = insuEmail;
	}

	public String getInsuTelephone() {
		return insuTelephone;
	}

	public void setInsuTelephone(String insuTelephone) {
		this.insuTelephone = insuTelephone;
	}

	public String getInsuMobile() {
		return insuMobile;
	}

	public void setInsuMobile(String insuMobile) {
		this.insuMobile = insuMobile;
	}

	public String getInsuZipCode() {
		return insuZipCode;
	}

	public void setInsuZipCode(String insuZipCode) {
		this.insuZipCode = insuZipCode;
	}

	public String getInsuAddress() {
		return insuAddress;
	}

	public void setInsuAddress(String insuAddress) {
		this.insuAddress = insuAddress;
	}

	public String getOccBigCode() {
		return occBigCode;
	}

	public void setOccBigCode(String occBigCode) {
		this.occBigCode = occBigCode;
	}

	public String getOccMediumCode() {
		return occMediumCode;
	}

	public void setOccMediumCode(String occMediumCode) {
		this.occMediumCode = occMediumCode;
	}

	public String getOccSmallCode() {
		return occSmallCode;
	}

	public void setOccSmallCode(String occSmallCode) {
		this.occSmallCode = occSmallCode;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getDestinationAdd() {
		return destinationAdd;
	}

	public void setDestinationAdd(String destinationAdd) {
		this.destinationAdd = destinationAdd;
	}

    public String getTradeCoverage() {
        return tradeCoverage;
    }

    public void setTradeCoverage(String tradeCoverage) {
        this.tradeCoverage = tradeCoverage;
    }

    public String getExtraV() {
		return extraV;
	}

	public void setExtraV(String extraV) {
		this.extraV = extraV;
	}

	public String getExtraU() {
		return extraU;
	}

	public void setExtraU(String extraU) {
		this.extraU = extraU;
	}

	public String getExtraW() {
		return extraW;
	}

	public void setExtraW(String extraW) {
		this.extraW = extraW;
	}

    public String getExtraX() {
        return extraX;
    }

    public void setExtraX(String extraX) {
        this.extraX = extraX;
    }

    public String getInsuAddressDetail() {
        return insuAddressDetail;
    }

    public void setInsuAddressDetail(String insuAddressDetail) {
        this.insuAddressDetail = insuAddressDetail;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes twenty-eight nullable strings. Position, not name, identifies each field, so the
        // creator must read them in this same sequence, and a new field must be added on both
        // sides at the same position.
        dest.writeString(this.insuNo);
        dest.writeString(this.insuRelationToApp);
        dest.writeString(this.isMainInsured);
        dest.writeString(this.insuName);
        dest.writeString(this.insuSex);
        dest.writeString(this.insuBirthday);
        dest.writeString(this.insuDriveNo);
        dest.writeString(this.insuIdType);
        dest.writeString(this.insuIdNo);
        dest.writeString(this.insuEmail);
        dest.writeString(this.insuTelephone);
        dest.writeString(this.insuMobile);
        dest.writeString(this.insuZipCode);
        dest.writeString(this.insuAddress);
        dest.writeString(this.occBigCode);
        dest.writeString(this.occMediumCode);
        dest.writeString(this.occSmallCode);
        dest.writeString(this.destination);
        dest.writeString(this.destinationAdd);
        dest.writeString(this.tradeCoverage);
        dest.writeString(this.extraU);
        dest.writeString(this.extraV);
        dest.writeString(this.extraW);
        dest.writeString(this.extraX);

        dest.writeString(this.insuAddressDetail);
        dest.writeString(this.extraA);
        dest.writeString(this.insuStructure);
        dest.writeString(this.extraB);
    }
}
