/*
 * Carries one pension test record as eight string fields and one int, each with accessors, and
 * hands parcel writing and the CREATOR to ParcelUtil. getCreator returns that same CREATOR.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylarix.mobile.util.ParcelUtil;

public class PensionTestInfo implements Parcelable {

	public static Parcelable.Creator<PensionTestInfo> getCreator() {
		return CREATOR;
	}

	private String testField01;

	/**
	 * testField09 is the only field that is not a string. It defaults to 0, so an unset value
	 * reads as 0 rather than null.
	 */
	public void setTestField09(int testField09) {
		this.testField09 = testField09;
	}

	public String getTestField01() {
		return testField01;
	}

	public void setTestField01(String testField01) {
		this.testField01 = testField01;
	}

	public String getTestField02() {
		return testField02;
	}

	public void setTestField02(String testField02) {
		this.testField02 = testField02;
	}

	public String getTestField03() {
		return testField03;
	}

	public void setTestField03(String testField03) {
		this.testField03 = testField03;
	}

	public String getTestField04() {
		return testField04;
	}

	public void setTestField04(String testField04) {
		this.testField04 = testField04;
	}

	private String testField02;
	private String testField03;
	private String testField04;

	@Override
	public int describeContents() {
		// Returning 0 marks the parcel as holding no file descriptors.
		return 0;
	}

	/**
	 * Fields and accessors 05 to 08 are mixed together in no particular order, but each setter
	 * still writes only its own field.
	 */
	private String testField08;

	public String getTestField08() {
		return testField08;
	}

	public void setTestField06(String testField06) {
		this.testField06 = testField06;
	}

	public String getTestField06() {
		return testField06;
	}

	public void setTestField08(String testField08) {
		this.testField08 = testField08;
	}

	private String testField05;

	public int getTestField09() {
		return testField09;
	}

	public void setTestField05(String testField05) {
		this.testField05 = testField05;
	}

	private int testField09;

	public String getTestField05() {
		return testField05;
	}

	public void setTestField07(String testField07) {
		this.testField07 = testField07;
	}

	private String testField07;
	private String testField06;

	public String getTestField07() {
		return testField07;
	}

	/**
	 * Made by ParcelUtil from this class and paired with the writeFields call below, so both
	 * directions go through the same helper.
	 */
	public static final Parcelable.Creator<PensionTestInfo> CREATOR = ParcelUtil
			.creator(PensionTestInfo.class);

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		ParcelUtil.writeFields(this, dest, flags);
	}

}
