/*
 * Holds three strings and implements Parcelable so it can pass between Android components.
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.daldetro.ebz.policy.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** 万能账户结算记录（经 Intent 传给账户界面） */
public class PolicyWannengAccount implements Parcelable {
	private String balance, lastDate, negoPolNo;

	public PolicyWannengAccount(String balance, String lastDate, String negoPolNo) {
		this.balance = balance;
		this.lastDate = lastDate;
		this.negoPolNo = negoPolNo;
	}

	public String getBalance() { return balance; }
	public String getSettleDate() { return lastDate; }

	/**
	 * Returns 0 because nothing but strings is written.
	 */
	@Override
	public int describeContents() { return 0; }

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Writes balance, lastDate, negoPolNo; this must match the read order in createFromParcel,
		// or values come back swapped.
		out.writeString(balance);
		out.writeString(lastDate);
		out.writeString(negoPolNo);
	}

	public static final Parcelable.Creator<PolicyWannengAccount> CREATOR = new Parcelable.Creator<PolicyWannengAccount>() {
		public PolicyWannengAccount createFromParcel(Parcel in) {
			// Java evaluates arguments left to right, so the three reads fill balance, lastDate
			// and negoPolNo in write order.
			return new PolicyWannengAccount(in.readString(), in.readString(), in.readString());
		}

		public PolicyWannengAccount[] newArray(int size) {
			return new PolicyWannengAccount[size];
		}
	};
}
