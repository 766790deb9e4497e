/*
 * Rebuilds a CardCustom from eighteen parcel strings read one after another, covering identity,
 * contact, relation and beneficiary fields. CardInfoCreator reads its holder and its insured,
 * beneficiary and contact lists through CardCustom.CREATOR, so a change to the read order must be
 * matched on the writing side or every nested person record shifts.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import android.os.Parcel;
import android.os.Parcelable;

class CardCustomCreator implements Parcelable.Creator {
    /**
     * readString returns null for a value written as null, so any of these eighteen fields can
     * come back null. Inserting or dropping one read moves every later value by one slot.
     */
    public CardCustom readCardCustom(Parcel parcel) {
        CardCustom cardCustom = new CardCustom();
        cardCustom.setCustomNo(parcel.readString());
        cardCustom.setCustomCode(parcel.readString());
        cardCustom.setRelationCode(parcel.readString());
        cardCustom.setCustomType(parcel.readString());
        cardCustom.setCustomName(parcel.readString());
        cardCustom.setGenderCode(parcel.readString());
        cardCustom.setBirthDate(parcel.readString());
        cardCustom.setIdTypeCode(parcel.readString());
        cardCustom.setIdNo(parcel.readString());
        cardCustom.setEmail(parcel.readString());
        cardCustom.setTelephone(parcel.readString());
        cardCustom.setMobile(parcel.readString());
        cardCustom.setZipCode(parcel.readString());
        cardCustom.setAddress(parcel.readString());
        cardCustom.setRelationName(parcel.readString());
        cardCustom.setGenderName(parcel.readString());
        cardCustom.setIdTypeName(parcel.readString());
        cardCustom.setBeneficiaryRelation(parcel.readString());
        return cardCustom;
    }

    public CardCustom[] newCardCustomArray(int size) {
        return new CardCustom[size];
    }

    @Override
    public  Object createFromParcel(Parcel parcel) {
        return readCardCustom(parcel);
    }

    @Override
    public  Object[] newArray(int size) {
        return newCardCustomArray(size);
    }
}
