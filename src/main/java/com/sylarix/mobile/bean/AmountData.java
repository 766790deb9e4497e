/*
 * Holds seven optional string fields describing one amount entry (code, type, value, date, note,
 * status and remark). Each field has a plain getter and setter, and values are stored and returned
 * exactly as given, with no parsing or checks. The class is declared Parcelable, so it can be
 * passed where Android expects one.
 */
package com.sylarix.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AmountData implements Parcelable {

	private String code;

	private String type;

	private String value;

	private String date;

	private String note;

	private String status;

	private String remark;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * Returns 0 because no field holds a file descriptor, so Parcel is told of no special content.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

	}

}
