/*
 * Restores a CardRemark from three parcel strings (code, name, content) and builds typed arrays;
 * CardDefineCreator and CardInfoCreator read their remark lists through CardRemark.CREATOR.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import android.os.Parcel;
import android.os.Parcelable;

class CardRemarkCreator implements Parcelable.Creator {
    /**
     * The reads must follow the writer's order, since the parcel carries values only, with no
     * field names.
     */
    public CardRemark readCardRemark(Parcel parcel) {
        CardRemark cardRemark = new CardRemark();
        cardRemark.setCode(parcel.readString());
        cardRemark.setName(parcel.readString());
        cardRemark.setContent(parcel.readString());
        return cardRemark;
    }

    public CardRemark[] newCardRemarkArray(int size) {
        return new CardRemark[size];
    }

    @Override
    public  Object createFromParcel(Parcel parcel) {
        return readCardRemark(parcel);
    }

    @Override
    public  Object[] newArray(int size) {
        return newCardRemarkArray(size);
    }
}
