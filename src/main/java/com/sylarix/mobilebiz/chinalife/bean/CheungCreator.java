/*
 * Rebuilds a Cheung from a Parcel by reading thirty-nine strings in a fixed order. They cover a
 * state code and name, applicant, insured and beneficiary details, premium and payment, start and
 * end dates, a remark and twenty extra slots. The overrides createFromParcel and newArray only
 * forward to readCheung and newCheungArray.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import android.os.Parcel;
import android.os.Parcelable;

class CheungCreator implements Parcelable.Creator {
    /**
     * Every field is read as a string, so no dates or amounts are parsed here; the values stay in
     * whatever text form the writer used. The parcel carries no field names, so adding or removing
     * a single read shifts every later value, including all twenty extra slots, by one position.
     */
    public Cheung readCheung(Parcel parcel) {
        Cheung cheung = new Cheung();
        cheung.setStateCode(parcel.readString());
        cheung.setStateName(parcel.readString());
        cheung.setApplicantName(parcel.readString());
        cheung.setApplicantId(parcel.readString());
        cheung.setApplicantPhone(parcel.readString());
        cheung.setApplicantAddress(parcel.readString());
        cheung.setInsuredName(parcel.readString());
        cheung.setInsuredId(parcel.readString());
        cheung.setInsuredPhone(parcel.readString());
        cheung.setInsuredAddress(parcel.readString());
        cheung.setBeneficiaryName(parcel.readString());
        cheung.setBeneficiaryId(parcel.readString());
        cheung.setBeneficiaryPhone(parcel.readString());
        cheung.setBeneficiaryAddress(parcel.readString());
        cheung.setPremiumAmount(parcel.readString());
        cheung.setPaymentWay(parcel.readString());
        cheung.setStartDate(parcel.readString());
        cheung.setEndDate(parcel.readString());
        cheung.setRemark(parcel.readString());
        cheung.setExtraOne(parcel.readString());
        cheung.setExtraTwo(parcel.readString());
        cheung.setExtraThree(parcel.readString());
        cheung.setExtraFour(parcel.readString());
        cheung.setExtraFive(parcel.readString());
        cheung.setExtraSix(parcel.readString());
        cheung.setExtraSeven(parcel.readString());
        cheung.setExtraEight(parcel.readString());
        cheung.setExtraNine(parcel.readString());
        cheung.setExtraTen(parcel.readString());
        cheung.setExtraEleven(parcel.readString());
        cheung.setExtraTwelve(parcel.readString());
        cheung.setExtraThirteen(parcel.readString());
        cheung.setExtraFourteen(parcel.readString());
        cheung.setExtraFifteen(parcel.readString());
        cheung.setExtraSixteen(parcel.readString());
        cheung.setExtraSeventeen(parcel.readString());
        // This slot goes to setExtraEighteen.
        // Every read is still needed to consume the parcel.
        cheung.setExtraEighteen(parcel.readString());
        cheung.setExtraNineteen(parcel.readString());
        cheung.setExtraTwenty(parcel.readString());
        return cheung;
    }

    public Cheung[] newCheungArray(int size) {
        return new Cheung[size];
    }

    @Override
    public  Object createFromParcel(Parcel parcel) {
        return readCheung(parcel);
    }

    @Override
    public  Object[] newArray(int size) {
        return newCheungArray(size);
    }
}
