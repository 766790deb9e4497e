/*
 * Carries one consultation or complaint entry as nine strings with accessors, and delegates both
 * parcel writing and the CREATOR to ParcelUtil.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylarix.mobile.util.ParcelUtil;

/**
 * 咨询投诉数据
 *
 */
public class Querydata implements Parcelable {

	/** 查询编号 */
	private String queryNo;
	/** 查询类型 */
	private String queryType;
	/** 查询时间 */
	private String queryDate;
	/** 查询名称 */
	private String queryName;

	public String getQueryNo() {
		return queryNo;
	}

	public void setQueryNo(String queryNo) {
		this.queryNo = queryNo;
	}

	public String getQueryType() {
		return queryType;
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

	public String getQueryDate() {
		return queryDate;
	}

	public void setQueryDate(String queryDate) {
		this.queryDate = queryDate;
	}

	public String getQueryName() {
		return queryName;
	}

	public void setQueryName(String queryName) {
		this.queryName = queryName;
	}

	@Override
	public int describeContents() {
		// Returning 0 marks the parcel as holding no file descriptors.
		return 0;
	}

	/**
	 * Status, code and amount are declared next to their own accessors rather than with the first
	 * four fields, and all of them start as null.
	 */
	private String queryStatus;

	public String getQueryStatus() {
		return queryStatus;
	}

	public void setQueryStatus(String queryStatus) {
		this.queryStatus = queryStatus;
	}

	private String queryCode;

	public String getQueryCode() {
		return queryCode;
	}

	public void setQueryCode(String queryCode) {
		this.queryCode = queryCode;
	}

	/**
	 * The amount is held as text, so totals or comparisons need the caller to parse it and handle
	 * null.
	 */
	private String queryAmount;

	public String getQueryAmount() {
		return queryAmount;
	}

	public void setQueryAmount(String queryAmount) {
		this.queryAmount = queryAmount;
	}

	// 备注
	private String queryRemark;
	// 结果
	private String queryResult;

	public String getQueryRemark() {
		return queryRemark;
	}

	public void setQueryRemark(String queryRemark) {
		this.queryRemark = queryRemark;
	}

	public String getQueryResult() {
		return queryResult;
	}

	public void setQueryResult(String queryResult) {
		this.queryResult = queryResult;
	}

	/**
	 * Made by ParcelUtil from this class and paired with writeFields below, so reading and writing
	 * both go through that helper rather than a hand-written order.
	 */
	public static final Parcelable.Creator<Querydata> CREATOR = ParcelUtil
			.creator(Querydata.class);

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		ParcelUtil.writeFields(this, dest, flags);
	}

}
