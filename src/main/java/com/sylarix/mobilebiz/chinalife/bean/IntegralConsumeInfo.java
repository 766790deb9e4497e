/*
 * Carries one points-consumption record as four strings and hands both the body of writeToParcel
 * and the CREATOR to ParcelUtil.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylarix.mobile.util.ParcelUtil;

public class IntegralConsumeInfo implements Parcelable {

	/** 消费订单号 */
	private String consumeNo;
	/** 消费订单日期 */
	private String consumeDate;
	/** 消费积分 */
	private String consumeScore;
	/** 消费类型 ，比如：商品 */
	private String consumeType;

	public String getConsumeNo() {
		return consumeNo;
	}

	public void setConsumeNo(String consumeNo) {
		this.consumeNo = consumeNo;
	}

	public String getConsumeDate() {
		return consumeDate;
	}

	public void setConsumeDate(String consumeDate) {
		this.consumeDate = consumeDate;
	}

	/**
	 * The score is kept as text, so any arithmetic on it needs parsing by the caller.
	 */
	public String getConsumeScore() {
		return consumeScore;
	}

	public void setConsumeScore(String consumeScore) {
		this.consumeScore = consumeScore;
	}

	public String getConsumeType() {
		return consumeType;
	}

	public void setConsumeType(String consumeType) {
		this.consumeType = consumeType;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Built by ParcelUtil from this class, so it must read back whatever ParcelUtil.writeFields
	 * writes for the same class. No hand-written read order exists here.
	 */
	public static final Parcelable.Creator<IntegralConsumeInfo> CREATOR = ParcelUtil
			.creator(IntegralConsumeInfo.class);

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtil.writeFields(this, dest, flags);
	}

}
