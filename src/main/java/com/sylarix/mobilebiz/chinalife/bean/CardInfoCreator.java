/*
 * Rebuilds a CardInfo from a Parcel: a block of string fields first, then nested data, namely a
 * CardRemark list, one holder read as a single Parcelable, three CardCustom lists and a CardAmnt
 * list. The nested objects are built by their own CREATORs, so each of those readers must consume
 * exactly what its writer wrote or everything after it is misread.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import android.os.Parcel;
import android.os.Parcelable;

class CardInfoCreator implements Parcelable.Creator {
    public CardInfo readCardInfo(Parcel parcel) {
        CardInfo cardInfo = new CardInfo();
        cardInfo.setCardNo(parcel.readString());
        cardInfo.setPassword(parcel.readString());
        cardInfo.setCardTypeCode(parcel.readString());
        cardInfo.setCardTypeName(parcel.readString());
        cardInfo.setProductCode(parcel.readString());
        cardInfo.setProductName(parcel.readString());
        cardInfo.setSumInsured(parcel.readString());
        cardInfo.setPremium(parcel.readString());
        cardInfo.setPeriodUnitCode(parcel.readString());
        cardInfo.setPeriodValue(parcel.readString());
        cardInfo.setPeriodTotal(parcel.readString());
        cardInfo.setPaymentMode(parcel.readString());
        cardInfo.setActiveDate(parcel.readString());
        cardInfo.setRenewalFlag(parcel.readString());
        cardInfo.setContactFlag(parcel.readString());
        cardInfo.setRemarkFlag(parcel.readString());
        cardInfo.setValidity(parcel.readString());
        cardInfo.setBnfType(parcel.readString());

        cardInfo.setRemarks(parcel.createTypedArrayList(CardRemark.CREATOR));
        // readParcelable reads the stored class name and loads it with CardCustom's class loader;
        // the cast expects a CardCustom, and a holder written as null comes back null.
        cardInfo.setHolder((CardCustom) parcel.readParcelable(CardCustom.class.getClassLoader()));
        // The three CardCustom lists are read in the fixed order insureds, beneficiaries,
        // contacts; swapping that order on either side would put people in the wrong role without
        // any error.
        cardInfo.setInsureds(parcel.createTypedArrayList(CardCustom.CREATOR));
        cardInfo.setBeneficiaries(parcel.createTypedArrayList(CardCustom.CREATOR));
        cardInfo.setContacts(parcel.createTypedArrayList(CardCustom.CREATOR));

        cardInfo.setAmounts(parcel.createTypedArrayList(CardAmnt.CREATOR));
        return cardInfo;
    }

    public CardInfo[] newCardInfoArray(int size) {
        return new CardInfo[size];
    }

    @Override
    public  Object createFromParcel(Parcel parcel) {
        return readCardInfo(parcel);
    }

    @Override
    public  Object[] newArray(int size) {
        return newCardInfoArray(size);
    }
}
