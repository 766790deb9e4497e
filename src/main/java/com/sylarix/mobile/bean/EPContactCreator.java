/*
 * Rebuilds EPContact objects from a Parcel for the Parcelable machinery. readContact creates an
 * empty contact and fills its fields straight from the parcel, and createFromParcel and newArray
 * are the two Creator entry points that hand off to it.
 */
package com.sylarix.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

class EPContactCreator implements Parcelable.Creator {

	/**
	 * A Parcel carries no field names, so this fixed order, first one int and then 29 strings,
	 * must match the order in which the fields were written; moving one line shifts every value
	 * after it.
	 */
	public EPContact readContact(Parcel source) {
		EPContact c = new EPContact();
		c.rowId = source.readInt();
		c.workPhone = source.readString();
		c.mobile = source.readString();
		c.mobile2 = source.readString();
		c.workState = source.readString();
		c.modificationDate = source.readString();
		c.firstName = source.readString();
		c.note = source.readString();
		c.workEmail = source.readString();
		c.sex = source.readString();
		c.synFlag = source.readString();
		c.workCountry = source.readString();
		c.userCode = source.readString();
		c.firstPhonetic = source.readString();
		c.workStreet = source.readString();
		c.department = source.readString();
		c.lastName = source.readString();
		c.section = source.readString();
		c.creationDate = source.readString();
		c.lastPhonetic = source.readString();
		c.birthday = source.readString();
		c.personId = source.readString();
		c.uid = source.readString();
		c.groupId = source.readString();
		c.workCity = source.readString();
		c.workZip = source.readString();
		c.homePhone = source.readString();
		c.jobTitle = source.readString();
		c.organization = source.readString();
		c.contactId = source.readString();
		return c;
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return readContact(source);
	}

	/**
	 * Returns an EPContact[] rather than an Object[], so the array the framework gets back can be
	 * cast to the contact type.
	 */
	public EPContact[] createContactArray(int size) {
		return new EPContact[size];
	}

	@Override
	public Object[] newArray(int size) {
		return createContactArray(size);
	}
}
