/*
 * Carries one points-reward record as eight strings behind plain getters and setters, and leaves
 * both parcel writing and the CREATOR to ParcelUtil.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylarix.mobile.util.ParcelUtil;

public class IntegralRewardInfo implements Parcelable {

	/** 奖励编号 */
	private String rewardNo;
	/** 奖励日期 */
	private String rewardDate;
	/** 奖励标题 */
	private String rewardTitle;
	/** 奖励类型 */
	private String rewardType;

	public String getRewardNo() {
		return rewardNo;
	}

	public void setRewardNo(String rewardNo) {
		this.rewardNo = rewardNo;
	}

	public String getRewardDate() {
		return rewardDate;
	}

	public void setRewardDate(String rewardDate) {
		this.rewardDate = rewardDate;
	}

	public String getRewardTitle() {
		return rewardTitle;
	}

	public void setRewardTitle(String rewardTitle) {
		this.rewardTitle = rewardTitle;
	}

	public String getRewardType() {
		return rewardType;
	}

	public void setRewardType(String rewardType) {
		this.rewardType = rewardType;
	}

	/**
	 * The accessors for the description and the start and end dates come before their fields are
	 * declared, which Java allows, and those fields still start as null.
	 */
	public String getRewardDesc() {
		return rewardDesc;
	}

	public void setRewardDesc(String rewardDesc) {
		this.rewardDesc = rewardDesc;
	}

	public String getRewardStartDate() {
		return rewardStartDate;
	}

	public void setRewardStartDate(String rewardStartDate) {
		this.rewardStartDate = rewardStartDate;
	}

	public String getRewardEndDate() {
		return rewardEndDate;
	}

	public void setRewardEndDate(String rewardEndDate) {
		this.rewardEndDate = rewardEndDate;
	}

	/**
	 * rewardScore is held as text like every other field here, so comparing or summing scores
	 * needs parsing by the caller.
	 */
	private String rewardScore;
	/** 说明 */
	private String rewardDesc;
	/** 奖励开始日期 */
	private String rewardStartDate;
	/** 奖励截止日期 */
	private String rewardEndDate;
	/** 奖励状态 */
	private String rewardStatus;

	public String getRewardStatus() {
		return rewardStatus;
	}

	public void setRewardStatus(String rewardStatus) {
		this.rewardStatus = rewardStatus;
	}

	public String getRewardScore() {
		return rewardScore;
	}

	public void setRewardScore(String rewardScore) {
		this.rewardScore = rewardScore;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Made by ParcelUtil from this class and paired with writeFields below, so reading and writing
	 * stay consistent only while both go through ParcelUtil.
	 */
	public static final Parcelable.Creator<IntegralRewardInfo> CREATOR = ParcelUtil
			.creator(IntegralRewardInfo.class);

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Passes flags on to ParcelUtil unchanged.
		ParcelUtil.writeFields(this, dest, flags);
	}

}
