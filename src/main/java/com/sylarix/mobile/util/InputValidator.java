/*
 * Form and string-format validation. validate walks form views in order, shows the first failing
 * view's message through DialogUtils.showError and returns false; the string checks return
 * booleans, while checkIdCard, checkHonestCode and checkLicenseNo return "" on success or a
 * message otherwise. The many one-line aliases only delegate. Every string check treats null as
 * invalid.
 */
package com.sylarix.mobile.util;

import android.content.Context;
import android.view.View;

import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobile.widget.SelectView;

/**
 * 输入校验：表单校验（逐个校验控件，第一个不通过的提示给用户）与字符串格式校验
 */
public class InputValidator {

	/** 依次校验控件（InputView、SelectView；隐藏的跳过），提示第一个错误 */
	public static boolean validate(Context context, View... views) {
		// Stops at the first failure, so at most one error dialog appears; an empty argument list
		// returns true.
		for (View view : views) {
			String error = null;
			if (view instanceof InputView && !((InputView) view).validate()) {
				error = ((InputView) view).getVerifyError();
			} else if (view instanceof SelectView && view.isShown() && !((SelectView) view).isSelected()) {
				// Reached only for a shown, unselected SelectView; a title of 性别 gives 请选择性别.
				error = "请选择" + ((SelectView) view).getTitle();
			}
			if (error != null) {
				DialogUtils.showError(context, error);
				return false;
			}
		}
		return true;
	}

	/**
	 * All these names delegate to validate with the same arguments and behave identically.
	 */
	public static boolean validateAll(Context context, View... views) { return validate(context, views); }
	public static boolean validateInputs(Context context, View... views) { return validate(context, views); }
	public static boolean validateFields(Context context, View... views) { return validate(context, views); }
	public static boolean validateRequired(Context context, View... views) { return validate(context, views); }
	public static boolean validateSelection(Context context, View... views) { return validate(context, views); }
	public static boolean checkInputs(Context context, View... views) { return validate(context, views); }
	public static boolean checkRequired(Context context, View... views) { return validate(context, views); }
	public static boolean isFilled(Context context, View... views) { return validate(context, views); }
	public static boolean isValid(Context context, View... views) { return validate(context, views); }
	public static boolean allViewsValid(Context context, View... views) { return validate(context, views); }

	/** 手机号：1 开头的 11 位数字 */
	public static boolean isMobile(String s) {
		// matches needs the whole string to fit: "13800138000" passes, while "+8613800138000" or a
		// 10-digit number fails.
		return s != null && s.matches("1\\d{10}");
	}

	public static boolean isMobileNumber(String s) { return isMobile(s); }
	public static boolean isValidMobile(String s) { return isMobile(s); }
	public static boolean isMobileNo(String s) { return isMobile(s); }
	public static boolean isMobilePhone(String s) { return isMobile(s); }

	/** 固定电话，如 010-12345678、0571-1234567-123 */
	public static boolean isTelephone(String s) {
		// Area code and extension are optional: "12345678" passes alone, and "0571-1234567-123"
		// passes as area code, 7-digit number and extension.
		return s != null && s.matches("(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?");
	}

	public static boolean isEmail(String s) {
		return s != null && s.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}

	public static boolean validateEmail(String s) { return isEmail(s); }

	/** 邮政编码：6 位数字 */
	public static boolean isPostcode(String s) {
		return s != null && s.matches("\\d{6}");
	}

	public static boolean isPostCode(String s) { return isPostcode(s); }

	/** 日期：yyyy-MM-dd */
	public static boolean isDate(String s) {
		// Only the shape is checked: month 01–12 and day 01–31, for any month.
		return s != null && s.matches("\\d{4}-(0[1-9]|1[0-2])-(0[1-9]|[12]\\d|3[01])");
	}

	/** 只含字母与数字 */
	public static boolean isAlphanumeric(String s) {
		return s != null && s.matches("[A-Za-z0-9]+");
	}

	public static boolean isAlphaNumeric(String s) { return isAlphanumeric(s); }
	public static boolean isLetterOrDigit(String s) { return isAlphanumeric(s); }
	public static boolean isLettersOrDigits(String s) { return isAlphanumeric(s); }

	/** 全是数字 */
	public static boolean isNumeric(String s) {
		return s != null && s.matches("\\d+");
	}

	public static boolean isDigit(String s) { return isNumeric(s); }

	public static boolean isIdCard(String s) {
		return "".equals(checkIdCard(s));
	}

	/**
	 * 身份证号（驾驶证号同）校验：15 位数字，或 17 位数字加校验位（数字或 X）；出生日期须合理。
	 * 
	 * @return 通过时为 ""，否则为错误信息
	 */
	public static String checkIdCard(String s) {
		// Uppercasing lets a lowercase x check character pass; null becomes "" and fails the
		// length check below.
		String id = s == null ? "" : s.toUpperCase();
		if (!id.matches("\\d{15}|\\d{17}[\\dX]")) {
			return "身份证号码应为15位或18位";
		}
		// Fifteen-digit numbers carry a two-digit year taken as 19xx: digits 491231 become
		// 1949-12-31 for isDate.
		String birth = id.length() == 15 ? "19" + id.substring(6, 12) : id.substring(6, 14);
		if (!isDate(birth.substring(0, 4) + "-" + birth.substring(4, 6) + "-" + birth.substring(6))) {
			return "身份证号码中的出生日期不正确";
		}
		if (id.length() == 18) {
			int sum = 0;
			for (int i = 0; i < 17; i++) {
				// Weight for position i is 2^(17−i) mod 11: position 0 gets 131072 mod 11 = 7,
				// position 16 gets 2.
				sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
			}
			// The weighted sum mod 11 selects the expected check character from this string; it
			// must equal the 18th character.
			if ("10X98765432".charAt(sum % 11) != id.charAt(17)) {
				return "身份证号码校验位不正确";
			}
		}
		return "";
	}

	public static String validate(String s) { return checkIdCard(s); }
	public static String validateIdCard(String s) { return checkIdCard(s); }
	public static String validateIdNo(String s) { return checkIdCard(s); }
	public static String normalizeInput(String s) { return checkIdCard(s); }

	/** 诚信码：字母与数字，通过时为 "" */
	public static String checkHonestCode(String s) {
		return isAlphanumeric(s) ? "" : "格式不正确";
	}

	/** 车牌号：汉字简称加字母，再加 5 位字母或数字，通过时为 "" */
	public static String checkLicenseNo(String s) {
		// Exactly seven characters: one from U+4E00–U+9FA5, a letter, then five letters or digits;
		// lowercase input passes after uppercasing.
		return s != null && s.toUpperCase().matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5}") ? "" : "格式不正确";
	}
}
