/*
 * Rebuilds an AccCont from a Parcel by reading plain strings mixed with a nested applicant, two
 * typed lists and two int arrays, so the sender must write exactly this sequence.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import android.os.Parcel;
import android.os.Parcelable;

class AccContCreator implements Parcelable.Creator<AccCont> {
	public AccCont readAccCont(Parcel src) {
		AccCont cont = new AccCont();
		cont.setProductCode(src.readString());
		cont.setEffectStartDate(src.readString());
		cont.setInsuranceEndDate(src.readString());
		cont.setInsurancePeriod(src.readString());
		cont.setInsuYearFlag(src.readString());
		cont.setPremium(src.readString());
		cont.setInsuredInfo(src.readString());
		cont.setCopy(src.readString());
		cont.setComPanyNo(src.readString());
		cont.setCityNo(src.readString());
		cont.setActionsId(src.readString());
		cont.setInsuredNum(src.readString());
		cont.setStatutoryBnf(src.readString());
		cont.setBnfNum(src.readString());
		// Uses AccAppnt's class loader so that the class name written by writeParcelable for the
		// nested object can be resolved.
		cont.setApplicant((AccAppnt) src.readParcelable(AccAppnt.class
				.getClassLoader()));
		// Reads a length and then that many records through AccInsured.CREATOR, and a negative
		// length gives a null list rather than an empty one.
		cont.setInsuredList(src.createTypedArrayList(AccInsured.CREATOR));
		cont.setExtraS(src.readString());
		cont.setRegisterIdType(src.readString());
		cont.setRegisterIdNo(src.readString());
		cont.setDuties(src.createTypedArrayList(AccDuty.CREATOR));
		// Each int array comes back as null when the sender wrote a null array.
		cont.setInsuredOrder(src.createIntArray());
		cont.setDutyOrder(src.createIntArray());
		cont.setIsLogin(src.readString());
		cont.setExtraX(src.readString());
		cont.setExtraY(src.readString());
		cont.setNoCarId(src.readString());
		cont.setCustomerId(src.readString());
		return cont;
	}

	public AccCont[] newAccContArray(int size) {
		return new AccCont[size];
	}

	@Override
	public AccCont createFromParcel(Parcel src) {
		return readAccCont(src);
	}

	@Override
	public AccCont[] newArray(int size) {
		return newAccContArray(size);
	}

}
