/*
 * Stores a flat record of strings: a state code and name; name, ID, phone and address for an
 * applicant, an insured and a beneficiary; premium amount, payment way, start and end dates, a
 * remark; and twenty numbered extra slots. Every getter turns a null field into the empty string,
 * so callers reading through getters never see null, although the fields themselves can hold null
 * after a setter receives one. clear blanks every value except stateCode so the object can be
 * reused. writeToParcel copies the raw fields, nulls included, in a fixed order.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Cheung implements Parcelable {
	/**
	 * Defaults to "0" and is the only field with a non-empty default. clear leaves it untouched,
	 * so a cleared record keeps its last state code.
	 */
	private String stateCode = "0";
	private String stateName;
	private String applicantName;
	private String applicantId;
	private String applicantPhone;
	private String applicantAddress;
	private String insuredName;
	private String insuredId;
	private String insuredPhone;
	private String insuredAddress;
	private String beneficiaryName;
	private String beneficiaryId;
	private String beneficiaryPhone;
	private String beneficiaryAddress;
	private String premiumAmount;
	private String paymentWay;
	private String startDate;
	private String endDate;
	private String remark;
	
	/**
	 * Of the twenty extra slots, only extraEight, extraNine and extraTen start as ""; the rest
	 * start as null. The getters make the two cases look the same to callers, but writeToParcel
	 * does not.
	 */
	private String extraOne;
	private String extraTwo;
	private String extraThree;
	private String extraFour;
	private String extraFive;
	private String extraSix;
	private String extraSeven;
	private String extraEight = "";
	private String extraNine = "";
	private String extraTen = "";
	private String extraEleven;
	private String extraTwelve;
	private String extraThirteen;
	private String extraFourteen;
	private String extraFifteen;
	private String extraSixteen;
	private String extraSeventeen;
	private String extraEighteen;
	private String extraNineteen;
	private String extraTwenty;
	
	public String getExtraEight() {
		// Like every getter in this class, it returns "" for null. The raw value, possibly null,
		// is what writeToParcel stores.
		return this.extraEight == null ? "" : this.extraEight;
	}
	
	public void setExtraEight(String value) {
		// Setters store the value as given, null included, with no trimming or validation.
		this.extraEight = value;
	}
	
	public String getExtraNine() {
		return this.extraNine == null ? "" : this.extraNine;
	}
	
	public void setExtraNine(String value) {
		this.extraNine = value;
	}
	
	public String getExtraTen() {
		return this.extraTen == null ? "" : this.extraTen;
	}
	
	public void setExtraTen(String value) {
		this.extraTen = value;
	}
	
	public String getExtraEleven() {
		return this.extraEleven == null ? "" : this.extraEleven;
	}
	
	public void setExtraEleven(String value) {
		this.extraEleven = value;
	}
	
	public String getExtraTwelve() {
		return this.extraTwelve == null ? "" : this.extraTwelve;
	}
	
	public void setExtraTwelve(String value) {
		this.extraTwelve = value;
	}
	
	public String getExtraThirteen() {
		return this.extraThirteen == null ? "" : this.extraThirteen;
	}
	
	public void setExtraThirteen(String value) {
		this.extraThirteen = value;
	}
	
	public String getExtraFourteen() {
		return this.extraFourteen == null ? "" : this.extraFourteen;
	}
	
	public void setExtraFourteen(String value) {
		this.extraFourteen = value;
	}
	
	public String getExtraFifteen() {
		return this.extraFifteen == null ? "" : this.extraFifteen;
	}
	
	public void setExtraFifteen(String value) {
		this.extraFifteen = value;
	}
	
	public String getExtraSixteen() {
		return this.extraSixteen == null ? "" : this.extraSixteen;
	}
	
	public void setExtraSixteen(String value) {
		this.extraSixteen = value;
	}
	
	public String getExtraSeventeen() {
		return this.extraSeventeen == null ? "" : this.extraSeventeen;
	}
	
	public void setExtraSeventeen(String value) {
		this.extraSeventeen = value;
	}
	
	public String getExtraEighteen() {
		return this.extraEighteen == null ? "" : this.extraEighteen;
	}
	
	public void setExtraEighteen(String value) {
		this.extraEighteen = value;
	}
	
	public String getExtraNineteen() {
		return this.extraNineteen == null ? "" : this.extraNineteen;
	}
	
	public void setExtraNineteen(String value) {
		this.extraNineteen = value;
	}
	
	public String getExtraTwenty() {
		return this.extraTwenty == null ? "" : this.extraTwenty;
	}
	
	public void setExtraTwenty(String value) {
		this.extraTwenty = value;
	}
	
	// resets every field except the state code
	public void clear() {
		// Fields are set to "" rather than null, so after clear the parcel carries empty strings
		// instead of null markers, even though the getters return "" either way.
		this.stateName = "";
		this.applicantName = "";
		this.applicantId = "";
		this.applicantPhone = "";
		this.applicantAddress = "";
		this.insuredName = "";
		this.insuredId = "";
		this.insuredPhone = "";
		this.insuredAddress = "";
		this.beneficiaryName = "";
		this.beneficiaryId = "";
		this.beneficiaryPhone = "";
		this.beneficiaryAddress = "";
		this.premiumAmount = "";
		this.paymentWay = "";
		this.startDate = "";
		this.endDate = "";
		this.remark = "";
		this.extraOne = "";
		this.extraTwo = "";
		this.extraThree = "";
		this.extraFour = "";
		this.extraFive = "";
		this.extraSix = "";
		this.extraSeven = "";
		// extraEight to extraTen return to their initial value. The other slots now hold "" where
		// a new object holds null, a difference only the parcel shows.
		this.extraEight = "";
		this.extraNine = "";
		this.extraTen = "";
		this.extraEleven = "";
		this.extraTwelve = "";
		this.extraThirteen = "";
		this.extraFourteen = "";
		this.extraFifteen = "";
		this.extraSixteen = "";
		this.extraSeventeen = "";
		this.extraEighteen = "";
		this.extraNineteen = "";
		this.extraTwenty = "";
	}
	
	public String getStateCode() {
		// After setStateCode(null) this returns "", not the "0" default, because the default
		// applies only at construction.
		return this.stateCode == null ? "" : this.stateCode;
	}
	
	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}

	public String getStateName() {
		return this.stateName == null ? "" : this.stateName;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}
	
	public String getApplicantName() {
		return this.applicantName == null ? "" : this.applicantName;
	}
	
	public void setApplicantName(String applicantName) {
		this.applicantName = applicantName;
	}
	
	public String getApplicantId() {
		return this.applicantId == null ? "" : this.applicantId;
	}

	public void setApplicantId(String applicantId) {
		this.applicantId = applicantId;
	}
	
	public String getApplicantPhone() {
		return this.applicantPhone == null ? "" : this.applicantPhone;
	}
	
	public void setApplicantPhone(String applicantPhone) {
		this.applicantPhone = applicantPhone;
	}
	
	public String getApplicantAddress() {
		return this.applicantAddress == null ? "" : this.applicantAddress;
	}

	public void setApplicantAddress(String applicantAddress) {
		this.applicantAddress = applicantAddress;
	}
	
	public String getInsuredName() {
		return this.insuredName == null ? "" : this.insuredName;
	}

	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}
	
	public String getInsuredId() {
		return this.insuredId == null ? "" : this.insuredId;
	}
	
	public void setInsuredId(String insuredId) {
		this.insuredId = insuredId;
	}

	public String getInsuredPhone() {
		return this.insuredPhone == null ? "" : this.insuredPhone;
	}

	public void setInsuredPhone(String insuredPhone) {
		this.insuredPhone = insuredPhone;
	}

	public String getInsuredAddress() {
		return this.insuredAddress == null ? "" : this.insuredAddress;
	}

	public void setInsuredAddress(String insuredAddress) {
		this.insuredAddress = insuredAddress;
	}
	
	public String getBeneficiaryName() {
		return this.beneficiaryName == null ? "" : this.beneficiaryName;
	}

	public void setBeneficiaryName(String beneficiaryName) {
		this.beneficiaryName = beneficiaryName;
	}
	
	public String getBeneficiaryId() {
		return this.beneficiaryId == null ? "" : this.beneficiaryId;
	}

	public void setBeneficiaryId(String beneficiaryId) {
		this.beneficiaryId = beneficiaryId;
	}
	
	public String getBeneficiaryPhone() {
		return this.beneficiaryPhone == null ? "" : this.beneficiaryPhone;
	}

	public void setBeneficiaryPhone(String beneficiaryPhone) {
		this.beneficiaryPhone = beneficiaryPhone;
	}

	public String getBeneficiaryAddress() {
		return this.beneficiaryAddress == null ? "" : this.beneficiaryAddress;
	}

	public void setBeneficiaryAddress(String value) {
		this.beneficiaryAddress = value;
	}
	
	public String getPremiumAmount() {
		// The premium is kept as text with no parsing, so an unset amount reads as "" rather than
		// 0. Any numeric handling is left to the caller.
		return this.premiumAmount == null ? "" : this.premiumAmount;
	}

	public void setPremiumAmount(String premiumAmount) {
		this.premiumAmount = premiumAmount;
	}

	public String getPaymentWay() {
		return this.paymentWay == null ? "" : this.paymentWay;
	}

	public void setPaymentWay(String paymentWay) {
		this.paymentWay = paymentWay;
	}
	
	public String getStartDate() {
		// Start and end dates are plain strings with no format check, and nothing here compares
		// them.
		return this.startDate == null ? "" : this.startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return this.endDate == null ? "" : this.endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getRemark() {
		return this.remark == null ? "" : this.remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getExtraOne() {
		// extraOne to extraFive read the field without this., but the null-to-empty rule is the
		// same.
		return extraOne == null ? "" : extraOne;
	}

	public void setExtraOne(String extraOne) {
		this.extraOne = extraOne;
	}

	public String getExtraTwo() {
		return extraTwo == null ? "" : extraTwo;
	}

	public void setExtraTwo(String extraTwo) {
		this.extraTwo = extraTwo;
	}

	public String getExtraThree() {
		return extraThree == null ? "" : extraThree;
	}

	public void setExtraThree(String extraThree) {
		this.extraThree = extraThree;
	}

	public String getExtraFour() {
		return extraFour == null ? "" : extraFour;
	}

	public void setExtraFour(String extraFour) {
		this.extraFour = extraFour;
	}

	public String getExtraFive() {
		return extraFive == null ? "" : extraFive;
	}

	public void setExtraFive(String extraFive) {
		this.extraFive = extraFive;
	}

	public String getExtraSix() {
		return this.extraSix == null ? "" : this.extraSix;
	}

	public void setExtraSix(String extraSix) {
		this.extraSix = extraSix;
	}

	public String getExtraSeven() {
		return this.extraSeven == null ? "" : extraSeven;
	}

	public void setExtraSeven(String extraSeven) {
		this.extraSeven = extraSeven;
	}

	@Override
	public int describeContents() {
		// 0 declares that the flattened form holds no file descriptors.
		return 0;
	}


	/**
	 * Android finds this field by name when rebuilding a Cheung. Its creator must read the 39
	 * strings in the order below.
	 */
	public static final Parcelable.Creator<Cheung> CREATOR = new CheungCreator();
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Writes 39 strings: stateCode, stateName, the twelve applicant, insured and beneficiary
		// fields, then premium, payment way, dates and remark, then extraOne through extraTwenty.
		// Raw fields are written, so null values cross the parcel as null rather than "".
		parcel.writeString(this.stateCode);
		parcel.writeString(this.stateName);
		parcel.writeString(this.applicantName);
		parcel.writeString(this.applicantId);
		parcel.writeString(this.applicantPhone);
		parcel.writeString(this.applicantAddress);
		parcel.writeString(this.insuredName);
		parcel.writeString(this.insuredId);
		parcel.writeString(this.insuredPhone);
		parcel.writeString(this.insuredAddress);
		parcel.writeString(this.beneficiaryName);
		parcel.writeString(this.beneficiaryId);
		parcel.writeString(this.beneficiaryPhone);
		parcel.writeString(this.beneficiaryAddress);
		parcel.writeString(this.premiumAmount);
		parcel.writeString(this.paymentWay);
		parcel.writeString(this.startDate);
		parcel.writeString(this.endDate);
		parcel.writeString(this.remark);
		// The extra slots follow the fixed fields in numeric order. A new slot has to be appended
		// here and on the reading side at the same position, or later values land in the wrong
		// fields.
		parcel.writeString(this.extraOne);
		parcel.writeString(this.extraTwo);
		parcel.writeString(this.extraThree);
		parcel.writeString(this.extraFour);
		parcel.writeString(this.extraFive);
		parcel.writeString(this.extraSix);
		parcel.writeString(this.extraSeven);
		parcel.writeString(this.extraEight);
		parcel.writeString(this.extraNine);
		parcel.writeString(this.extraTen);
		parcel.writeString(this.extraEleven);
		parcel.writeString(this.extraTwelve);
		parcel.writeString(this.extraThirteen);
		parcel.writeString(this.extraFourteen);
		parcel.writeString(this.extraFifteen);
		parcel.writeString(this.extraSixteen);
		parcel.writeString(this.extraSeventeen);
		parcel.writeString(this.extraEighteen);
		parcel.writeString(this.extraNineteen);
		parcel.writeString(this.extraTwenty);
	}
}
