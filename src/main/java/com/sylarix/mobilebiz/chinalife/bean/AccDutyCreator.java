/*
 * Rebuilds an AccDuty from a Parcel as four strings in the order code, name, amount, premium, and
 * the parcelable framework reaches it through createFromParcel and newArray.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * AccDutyCreator
 * 
 */
class AccDutyCreator implements Parcelable.Creator<AccDuty> {
	public AccDuty readAccDuty(Parcel src) {
		AccDuty duty = new AccDuty();
		duty.setDutyCode(src.readString());
		duty.setDutyName(src.readString());
		duty.setDutyAmount(src.readString());
		duty.setDutyPremium(src.readString());
		return duty;
	}

	public AccDuty[] newAccDutyArray(int size) {
		return new AccDuty[size];
	}

	@Override
	public AccDuty createFromParcel(Parcel src) {
		return readAccDuty(src);
	}

	@Override
	public AccDuty[] newArray(int size) {
		return newAccDutyArray(size);
	}
}
