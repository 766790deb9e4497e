/*
 * Static checks on a string or a TextView's current text. Each alias delegates to one core check,
 * and only validateIdentity shows a toast. String forms return false for null, while TextView
 * forms need a non-null view.
 */
package com.daldetro.ebz.common.util;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 * 输入校验：手机号、邮箱、数字、必填项，以及身份证号与证件类型、生日、性别是否一致
 */
public class PhoneValidator {
	/**
	 * Matches an 11-digit number starting with 1. Input is trimmed first, so surrounding spaces
	 * still pass.
	 */
	private static final String MOBILE = "^1\\d{10}$";
	private static final String EMAIL = "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$";

	public static boolean isValidMobile(String s) {
		return s != null && s.trim().matches(MOBILE);
	}

	public static boolean isValidMobile(TextView v) { return isValidMobile(v.getText().toString()); }

	public static boolean isValid(String s) { return isValidMobile(s); }

	public static boolean isMobile(String s) { return isValidMobile(s); }

	public static boolean isValidPhone(String s) { return isValidMobile(s); }

	public static boolean isValidPhone(TextView v) { return isValidMobile(v); }

	public static boolean isValidPhoneInput(TextView v) { return isValidMobile(v); }

	public static boolean isValidEmail(String s) {
		return s != null && s.trim().matches(EMAIL);
	}

	public static boolean isValidEmail(TextView v) { return isValidEmail(v.getText().toString()); }

	public static boolean isEmail(String s) { return isValidEmail(s); }

	public static boolean isNumeric(String s) {
		// No trimming, and \d+ needs at least one digit, so an empty string or one containing
		// spaces returns false.
		return s != null && s.matches("\\d+");
	}

	public static boolean isNumeric(TextView v) { return isNumeric(v.getText().toString()); }

	public static boolean isDigits(String s) { return isNumeric(s); }

	public static boolean isAllDigits(String s) { return isNumeric(s); }

	/** 未填写时为 true */
	public static boolean isEmpty(TextView v) {
		return v.getText().toString().trim().length() == 0;
	}

	/**
	 * Returns true for a blank field, the same as isEmpty.
	 */
	public static boolean validate(TextView v) { return isEmpty(v); }

	/**
	 * 证件类型为身份证时，号码中的生日与性别须与所填一致；不一致时提示并返回 false
	 */
	public static boolean validateIdentity(Activity activity, String idNo, String idType, String birthday, CompoundButton male) {
		// Only an 18-character number whose type is 身份证 or 居民身份证 is checked. Any other type, a
		// null number or another length returns true at once.
		if (!("身份证".equals(idType) || "居民身份证".equals(idType)) || idNo == null || idNo.length() != 18) {
			return true;
		}
		// Characters 6 to 13 hold the birth date. The entered birthday keeps only its digits, so a
		// dashed date becomes eight digits before comparison. A null birthday throws
		// NullPointerException here.
		if (!idNo.substring(6, 14).equals(birthday.replaceAll("\\D", ""))) {
			ToastUtils.show(activity, "出生日期与身份证号码不符", ResultType.WRONG);
			return false;
		}
		// The 17th character's char code has the same parity as its digit, since '0' is 48. Odd
		// means male, so '7' requires the male button checked and '4' requires it unchecked.
		if ((idNo.charAt(16) % 2 == 1) != male.isChecked()) {
			ToastUtils.show(activity, "性别与身份证号码不符", ResultType.WRONG);
			return false;
		}
		return true;
	}

	public static boolean validate(Activity a, String idNo, String idType, String birthday, CompoundButton male) { return validateIdentity(a, idNo, idType, birthday, male); }

	public static boolean validateIdInfo(Activity a, String idNo, String idType, String birthday, CompoundButton male) { return validateIdentity(a, idNo, idType, birthday, male); }

	public static boolean validateCardInfo(Activity a, String idNo, String idType, String birthday, CompoundButton male) { return validateIdentity(a, idNo, idType, birthday, male); }

	public static boolean checkReporterInfo(Activity a, String idNo, String idType, String birthday, CompoundButton male) { return validateIdentity(a, idNo, idType, birthday, male); }
}
