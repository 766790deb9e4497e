/*
 * Rebuilds an AccInsured from a Parcel by reading twenty-eight strings in a fixed order, with
 * createFromParcel and newArray forwarding to the two named helpers.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import android.os.Parcel;
import android.os.Parcelable;

class AccInsuredCreator implements Parcelable.Creator<AccInsured> {
	/**
	 * Position, not name, decides where each value lands: the parcel carries no field tags, so the
	 * writer's order has to match this list line for line.
	 */
	public AccInsured readAccInsured(Parcel src) {
		AccInsured insured = new AccInsured();
		insured.setInsuNo(src.readString());
		insured.setInsuRelationToApp(src.readString());
		insured.setIsMainInsured(src.readString());
		insured.setInsuName(src.readString());
		insured.setInsuSex(src.readString());
		insured.setInsuBirthday(src.readString());
		insured.setInsuDriveNo(src.readString());
		insured.setInsuIdType(src.readString());
		insured.setInsuIdNo(src.readString());
		insured.setInsuEmail(src.readString());
		insured.setInsuTelephone(src.readString());
		insured.setInsuMobile(src.readString());
		insured.setInsuZipCode(src.readString());
		insured.setInsuAddress(src.readString());
		insured.setOccBigCode(src.readString());
		insured.setOccMediumCode(src.readString());
		insured.setOccSmallCode(src.readString());
		insured.setDestination(src.readString());
		insured.setDestinationAdd(src.readString());
		insured.setTradeCoverage(src.readString());
		insured.setExtraU(src.readString());
		insured.setExtraV(src.readString());
		insured.setExtraW(src.readString());
		insured.setExtraX(src.readString());
		// InsuAddressDetail sits between ExtraX and ExtraA, so a field added at the end of the
		// writer must be read after ExtraB and not next to a similarly named setter.
		insured.setInsuAddressDetail(src.readString());
		insured.setExtraA(src.readString());
		insured.setInsuStructure(src.readString());
		insured.setExtraB(src.readString());
		return insured;
	}

	public AccInsured[] newAccInsuredArray(int size) {
		return new AccInsured[size];
	}

	@Override
	public AccInsured createFromParcel(Parcel src) {
		return readAccInsured(src);
	}

	@Override
	public AccInsured[] newArray(int size) {
		return newAccInsuredArray(size);
	}
}
