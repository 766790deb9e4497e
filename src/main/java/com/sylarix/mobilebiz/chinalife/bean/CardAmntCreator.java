/*
 * Rebuilds a CardAmnt from a Parcel by reading four strings in a fixed order, and allocates typed
 * arrays for the Parcelable framework. The raw Creator overrides, createFromParcel and newArray,
 * only forward to the typed helpers.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import android.os.Parcel;
import android.os.Parcelable;

class CardAmntCreator implements Parcelable.Creator {
    /**
     * The reads must follow the order in which the writer put the strings in, because Parcel keeps
     * no field names; a mismatch moves each value into the wrong field.
     */
    public CardAmnt readCardAmnt(Parcel parcel) {
        CardAmnt cardAmnt = new CardAmnt();
        cardAmnt.setCardAmount(parcel.readString());
        cardAmnt.setSharingType(parcel.readString());
        cardAmnt.setStartDate(parcel.readString());
        cardAmnt.setEndDate(parcel.readString());
        return cardAmnt;
    }

    public CardAmnt[] newCardAmntArray(int size) {
        return new CardAmnt[size];
    }

    @Override
    public  Object createFromParcel(Parcel parcel) {
        return readCardAmnt(parcel);
    }

    @Override
    public  Object[] newArray(int size) {
        return newCardAmntArray(size);
    }
}
