/*
 * Carries one pension product as forty-one string fields numbered 01 to 41, with a getter and
 * setter for each, and delegates both parcel writing and the CREATOR to ParcelUtil. The numbers
 * set no order in the code: declarations, accessors and labels are scattered, and only some fields
 * have a comment naming their meaning. Nothing here parses or checks values, so dates, amounts and
 * links stay as whatever text the setter was given, and stay null until set.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylarix.mobile.util.ParcelUtil;

public class PensionProductInfo implements Parcelable {

	/**
	 * Static accessor for the same CREATOR object, for callers that want it through a method.
	 */
	public static Parcelable.Creator<PensionProductInfo> getCreator() {
		return CREATOR;
	}

	// 利益开始日期
	private String productField40;
	// 利益结束日期
	private String productField41;

	/**
	 * Returns the stored text as is. No date handling happens in this class, so format checks on
	 * these dates belong to the callers.
	 */
	public String getProductField40() {
		return productField40;
	}

	/**
	 * Stores the reference given, including null, with no trimming.
	 */
	public void setProductField40(String productField40) {
		this.productField40 = productField40;
	}

	public String getProductField41() {
		return productField41;
	}

	public void setProductField41(String productField41) {
		this.productField41 = productField41;
	}

	// 续保年龄日期
	private String productField24;
	// 起售日期
	private String productField25;
	// 停售日期
	private String productField26;
	// 限額
	private String productField27;
	// 险种简介链接地址
	private String productField28;
	// 预览链接地址
	private String productField29;

	/**
	 * Renewal and sale window dates are plain strings, so comparing them with a current date is up
	 * to the caller and depends on the format they arrive in.
	 */
	public String getProductField24() {
		return productField24;
	}

	public void setProductField24(String productField24) {
		this.productField24 = productField24;
	}

	public String getProductField25() {
		return productField25;
	}

	public void setProductField25(String productField25) {
		this.productField25 = productField25;
	}

	public String getProductField26() {
		return productField26;
	}

	public void setProductField26(String productField26) {
		this.productField26 = productField26;
	}

	public String getProductField27() {
		return productField27;
	}

	/**
	 * The limit is text, so converting it to a number and handling an empty or null value is left
	 * to whoever reads it.
	 */
	public void setProductField27(String productField27) {
		this.productField27 = productField27;
	}

	public String getProductField28() {
		return productField28;
	}

	/**
	 * Link fields are stored without validation, and an empty or malformed address passes through
	 * unchanged.
	 */
	public void setProductField28(String productField28) {
		this.productField28 = productField28;
	}

	public String getProductField29() {
		return productField29;
	}

	public void setProductField29(String productField29) {
		this.productField29 = productField29;
	}

	// 类型
	private String productField30;

	public String getProductField30() {
		return productField30;
	}

	public void setProductField30(String productField30) {
		this.productField30 = productField30;
	}

	/**
	 * productField31 is declared further down, after these accessors, and Java resolves the name
	 * wherever the field is declared.
	 */
	public String getProductField31() {
		return productField31;
	}

	public void setProductField31(String productField31) {
		this.productField31 = productField31;
	}

	public String getProductField32() {
		return productField32;
	}

	public void setProductField32(String productField32) {
		this.productField32 = productField32;
	}

	// 类型
	private String productField31;
	// 续保年龄上限
	private String productField32;
	// 说明
	private String productField33;

	public String getProductField33() {
		return productField33;
	}

	/**
	 * The setter replaces the description outright, and passing null clears it.
	 */
	public void setProductField33(String productField33) {
		this.productField33 = productField33;
	}

	public String getProductField34() {
		return productField34;
	}

	public void setProductField34(String productField34) {
		this.productField34 = productField34;
	}

	public String getProductField35() {
		return productField35;
	}

	/**
	 * The first-period amount is kept as text, so any arithmetic needs parsing by the caller.
	 */
	public void setProductField35(String productField35) {
		this.productField35 = productField35;
	}

	public String getProductField36() {
		return productField36;
	}

	public void setProductField36(String productField36) {
		this.productField36 = productField36;
	}

	/**
	 * Fields 01 to 23 have no labels in this class, so their meaning is set by whoever fills them,
	 * and their getters and setters only store and return the text.
	 */
	public String getProductField01() {
		return productField01;
	}

	public void setProductField01(String productField01) {
		this.productField01 = productField01;
	}

	public String getProductField02() {
		return productField02;
	}

	public void setProductField02(String productField02) {
		this.productField02 = productField02;
	}

	public String getProductField03() {
		return productField03;
	}

	public void setProductField03(String productField03) {
		this.productField03 = productField03;
	}

	public String getProductField04() {
		return productField04;
	}

	public void setProductField04(String productField04) {
		this.productField04 = productField04;
	}

	public String getProductField05() {
		return productField05;
	}

	public void setProductField05(String productField05) {
		this.productField05 = productField05;
	}

	public String getProductField06() {
		return productField06;
	}

	public void setProductField06(String productField06) {
		this.productField06 = productField06;
	}

	public String getProductField07() {
		return productField07;
	}

	public void setProductField07(String productField07) {
		this.productField07 = productField07;
	}

	public String getProductField08() {
		return productField08;
	}

	public void setProductField08(String productField08) {
		this.productField08 = productField08;
	}

	public String getProductField09() {
		return productField09;
	}

	public void setProductField09(String productField09) {
		this.productField09 = productField09;
	}

	public String getProductField10() {
		return productField10;
	}

	public void setProductField10(String productField10) {
		this.productField10 = productField10;
	}

	public String getProductField11() {
		return productField11;
	}

	public void setProductField11(String productField11) {
		this.productField11 = productField11;
	}

	public String getProductField12() {
		return productField12;
	}

	public void setProductField12(String productField12) {
		this.productField12 = productField12;
	}

	public String getProductField13() {
		return productField13;
	}

	public void setProductField13(String productField13) {
		this.productField13 = productField13;
	}

	public String getProductField14() {
		return productField14;
	}

	public void setProductField14(String productField14) {
		this.productField14 = productField14;
	}

	public String getProductField15() {
		return productField15;
	}

	public void setProductField15(String productField15) {
		this.productField15 = productField15;
	}

	public String getProductField16() {
		return productField16;
	}

	public void setProductField16(String productField16) {
		this.productField16 = productField16;
	}

	public String getProductField17() {
		return productField17;
	}

	public void setProductField17(String productField17) {
		this.productField17 = productField17;
	}

	public String getProductField18() {
		return productField18;
	}

	public void setProductField18(String productField18) {
		this.productField18 = productField18;
	}

	public String getProductField19() {
		return productField19;
	}

	public void setProductField19(String productField19) {
		this.productField19 = productField19;
	}

	public String getProductField20() {
		return productField20;
	}

	public void setProductField20(String productField20) {
		this.productField20 = productField20;
	}

	public String getProductField21() {
		return productField21;
	}

	public void setProductField21(String productField21) {
		this.productField21 = productField21;
	}

	public String getProductField22() {
		return productField22;
	}

	public void setProductField22(String productField22) {
		this.productField22 = productField22;
	}

	public String getProductField23() {
		return productField23;
	}

	public void setProductField23(String productField23) {
		this.productField23 = productField23;
	}

	// 类型
	private String productField34;
	// 首期金额
	private String productField35;
	// 供款类型
	private String productField36;
	/**
	 * Declared after every accessor that touches them, and like every field here they start as
	 * null.
	 */
	private String productField01;
	private String productField02;
	private String productField03;
	private String productField04;
	private String productField05;
	private String productField06;
	private String productField07;
	private String productField08;
	private String productField09;
	private String productField10;
	private String productField11;
	private String productField12;
	private String productField13;
	private String productField14;
	private String productField15;
	private String productField16;
	private String productField17;
	private String productField18;
	private String productField19;
	private String productField20;
	private String productField21;
	private String productField22;
	private String productField23;

	/**
	 * Returning 0 tells the framework the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	// 险种简介
	private String productField37;
	// 预览
	private String productField38;
	/**
	 * productField39 has no label, and its accessors below store and return it like the rest.
	 */
	private String productField39;

	public String getProductField37() {
		return productField37;
	}

	public void setProductField37(String productField37) {
		this.productField37 = productField37;
	}

	public String getProductField38() {
		return productField38;
	}

	public void setProductField38(String productField38) {
		this.productField38 = productField38;
	}

	public String getProductField39() {
		return productField39;
	}

	public void setProductField39(String productField39) {
		this.productField39 = productField39;
	}

	/**
	 * Built by ParcelUtil from this class and paired with writeFields in writeToParcel. getCreator
	 * above returns this same instance, which is set during class initialisation.
	 */
	public static final Parcelable.Creator<PensionProductInfo> CREATOR = ParcelUtil
			.creator(PensionProductInfo.class);

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// Delegates all serialisation work to ParcelUtil with the same flags, so this class holds
		// no read or write order of its own.
		ParcelUtil.writeFields(this, dest, flags);
	}

}
