/*
 * Plain holder for a pension summary as seven string fields and an integer count, with getters and
 * setters only. Unlike the neighbouring beans it implements neither Parcelable nor Serializable,
 * so it cannot be put into a Bundle or Intent as is.
 */
package com.sylarix.mobilebiz.chinalife.bean;

public class PensionSummary {
	/**
	 * The seven summary fields start as null and are stored as given.
	 */
	private String summaryField01;
	private String summaryField02;
	private String summaryField03;
	private String summaryField04;
	private String summaryField05;
	private String summaryField06;
	private String summaryField07;

	/**
	 * The count is an int, so it starts at 0 until set, and a zero count looks the same as an
	 * unset one.
	 */
	public void setSummaryCount(int summaryCount) {
		this.summaryCount = summaryCount;
	}

	public String getSummaryField01() {
		return summaryField01;
	}

	public void setSummaryField01(String summaryField01) {
		this.summaryField01 = summaryField01;
	}

	public String getSummaryField02() {
		return summaryField02;
	}

	public void setSummaryField02(String summaryField02) {
		this.summaryField02 = summaryField02;
	}

	public String getSummaryField03() {
		return summaryField03;
	}

	public void setSummaryField03(String summaryField03) {
		this.summaryField03 = summaryField03;
	}

	public String getSummaryField04() {
		return summaryField04;
	}

	public void setSummaryField04(String summaryField04) {
		this.summaryField04 = summaryField04;
	}

	public String getSummaryField05() {
		return summaryField05;
	}

	public void setSummaryField05(String summaryField05) {
		this.summaryField05 = summaryField05;
	}

	public String getSummaryField06() {
		return summaryField06;
	}

	public void setSummaryField06(String summaryField06) {
		this.summaryField06 = summaryField06;
	}

	public String getSummaryField07() {
		return summaryField07;
	}

	public void setSummaryField07(String summaryField07) {
		this.summaryField07 = summaryField07;
	}

	public int getSummaryCount() {
		return summaryCount;
	}

	private int summaryCount;
}
