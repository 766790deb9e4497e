/*
 * Restores a CardClause from three parcel strings (code, then name, then content) and supplies
 * typed arrays; createFromParcel and newArray forward to the typed helpers.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import android.os.Parcel;
import android.os.Parcelable;

class CardClauseCreator implements Parcelable.Creator {
    /**
     * Each readString consumes the next value in the parcel, so this order has to mirror how the
     * clause was written.
     */
    public CardClause readCardClause(Parcel parcel) {
        CardClause cardClause = new CardClause();
        cardClause.setCode(parcel.readString());
        cardClause.setName(parcel.readString());
        cardClause.setContent(parcel.readString());
        return cardClause;
    }

    public CardClause[] newCardClauseArray(int size) {
        return new CardClause[size];
    }

    @Override
    public  Object createFromParcel(Parcel parcel) {
        return readCardClause(parcel);
    }

    @Override
    public  Object[] newArray(int size) {
        return newCardClauseArray(size);
    }
}
