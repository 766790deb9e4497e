/*
 * Rebuilds an AccAppnt from a Parcel by reading sixteen strings one after another into its
 * setters, and createFromParcel and newArray forward to readAccAppnt and newAccAppntArray.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads sixteen strings in a fixed order. AccAppnt's writeToParcel must write them in the same
 * order, or every later field shifts.
 */
class AccAppntCreator implements Parcelable.Creator<AccAppnt> {
	/**
	 * Each readString call takes the next value in the parcel, so swapping two setter lines
	 * silently swaps two fields, and a null written by the sender comes back as null.
	 */
	public AccAppnt readAccAppnt(Parcel src) {
		AccAppnt appnt = new AccAppnt();
		appnt.setAppNo(src.readString());
		appnt.setAppName(src.readString());
		appnt.setAppSex(src.readString());
		appnt.setAppBirthday(src.readString());
		appnt.setAppExtraE(src.readString());
		appnt.setAppIdType(src.readString());
		appnt.setAppIdNo(src.readString());
		appnt.setAppEmail(src.readString());
		appnt.setAppTelephone(src.readString());
		appnt.setAppMobile(src.readString());
		appnt.setAppZipCode(src.readString());
		appnt.setAppAddress(src.readString());
		appnt.setAppExtraM(src.readString());
		appnt.setAppExtraN(src.readString());
		appnt.setAppExtraO(src.readString());
		appnt.setAppExtraP(src.readString());
		return appnt;
	}

	/**
	 * Returns an array of size empty slots for the framework to fill, and a negative size throws.
	 */
	public AccAppnt[] newAccAppntArray(int size) {
		return new AccAppnt[size];
	}

	@Override
	public AccAppnt createFromParcel(Parcel src) {
		return readAccAppnt(src);
	}

	@Override
	public AccAppnt[] newArray(int size) {
		return newAccAppntArray(size);
	}
}
