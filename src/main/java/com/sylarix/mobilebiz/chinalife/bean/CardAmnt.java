/*
 * Carries a card amount, its sharing type and a start and end date, all as strings. It adds a
 * helper that turns the sharing type into display text, plus Parcel support for passing the object
 * between components.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CardAmnt implements Parcelable {
	private String cardAmount;

	private String sharingType;

	private String startDate;
	private String endDate;

	public CardAmnt() {
	}

	public String getCardAmount() {
		return cardAmount;
	}

	public void setCardAmount(String cardAmount) {
		this.cardAmount = cardAmount;
	}

	/**
	 * Maps sharing type 2 to 均分, 3 to 共享 and 4 to 每日; null or any unlisted value also yields the
	 * empty string.
	 */
	public String getSharingTypeText() {
		String desc = "";
		if ("1".equals(sharingType)) {
			// type "1" has no description
		} else if ("2".equals(sharingType)) {
			desc = "均分";
		} else if ("3".equals(sharingType)) {
			desc = "共享";
		} else if ("4".equals(sharingType)) {
			desc = "每日";
		}
		return desc;
	}

	public void setSharingType(String sharingType) {
		this.sharingType = sharingType;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int i) {
		// Writes four strings in this order, and the reading side must consume them in the same
		// order.
		dest.writeString(this.cardAmount);
		dest.writeString(this.sharingType);
		dest.writeString(this.startDate);
		dest.writeString(this.endDate);
	}

	public static final Parcelable.Creator<CardAmnt> CREATOR = new CardAmntCreator();
}
