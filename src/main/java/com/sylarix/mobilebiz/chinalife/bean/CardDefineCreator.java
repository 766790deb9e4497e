/*
 * Rebuilds a CardDefine from a Parcel: first a long run of string fields read in sequence, then a
 * typed list of CardRemark objects read through CardRemark.CREATOR. Because the remark list is
 * read last, it only lines up if the writer also puts it after every string.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import android.os.Parcel;
import android.os.Parcelable;

class CardDefineCreator implements Parcelable.Creator {
    /**
     * The number and order of string reads must match the writer exactly; one read too many or too
     * few shifts every later field and leaves the remark list reading from the wrong position.
     */
    public CardDefine readCardDefine(Parcel parcel) {
        CardDefine cardDefine = new CardDefine();
        cardDefine.setDefineCode(parcel.readString());
        cardDefine.setDefineName(parcel.readString());
        cardDefine.setTypeCode(parcel.readString());
        cardDefine.setTypeName(parcel.readString());
        cardDefine.setQuantityText(parcel.readString());
        cardDefine.setBeginAge(parcel.readString());
        cardDefine.setEndAge(parcel.readString());
        cardDefine.setPremium(parcel.readString());
        cardDefine.setCurrency(parcel.readString());
        cardDefine.setStartDate(parcel.readString());
        cardDefine.setEndDate(parcel.readString());
        cardDefine.setValidDays(parcel.readString());
        cardDefine.setStatus(parcel.readString());
        cardDefine.setIssuer(parcel.readString());
        cardDefine.setChannel(parcel.readString());
        cardDefine.setBranch(parcel.readString());
        cardDefine.setAgent(parcel.readString());
        cardDefine.setNote1(parcel.readString());
        cardDefine.setNote2(parcel.readString());
        cardDefine.setNote3(parcel.readString());
        cardDefine.setNote4(parcel.readString());
        cardDefine.setNote5(parcel.readString());
        cardDefine.setNote6(parcel.readString());
        cardDefine.setNote6(parcel.readString());
        cardDefine.setPeriodUnitCode(parcel.readString());
        cardDefine.setPeriodUnitName(parcel.readString());
        cardDefine.setHolderNote(parcel.readString());
        cardDefine.setInsuredNote(parcel.readString());

        // createTypedArrayList reads a count first and returns null when the list was written as
        // null; otherwise it builds each element with CardRemark.CREATOR, so that reader must
        // consume exactly what each remark wrote.
        cardDefine.setRemarks(parcel.createTypedArrayList(CardRemark.CREATOR));


        return cardDefine;
    }

    public CardDefine[] newCardDefineArray(int size) {
        return new CardDefine[size];
    }

    @Override
    public  Object createFromParcel(Parcel parcel) {
        return readCardDefine(parcel);
    }

    @Override
    public  Object[] newArray(int size) {
        return newCardDefineArray(size);
    }
}
