/*
 * Static checks for 18-digit ID numbers, password rules and bank account length, plus a BigDecimal
 * amount formatter; the one-line methods are aliases.
 */
package com.daldetro.ebz.util;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 身份证号校验、密码规则、银行账号长度与金额格式
 */
public class IdCardValidator {
	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String CHECK_CODES = "10X98765432";

	/** 18位身份证号：格式与校验位 */
	public static boolean isValid(String idNo) {
		if (idNo == null || !idNo.matches("^\\d{17}[\\dXx]$")) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idNo.charAt(i) - '0') * WEIGHTS[i];
		}
		// The weighted digit sum mod 11 picks the expected check character. Seventeen 1s sum to
		// 100 and 100 % 11 = 1, so the 18th character must be 0; a lowercase x is accepted.
		return CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(idNo.charAt(17));
	}

	public static boolean isValidIdCard(String idNo) { return isValid(idNo); }

	public static boolean validate(String idNo) { return isValid(idNo); }

	/** 密码为6-16位字母与数字的组合 */
	public static boolean isValidPassword(String password) {
		// The lookaheads require at least one digit and one letter: abc123 passes, while abcdef,
		// 123456 and anything with other characters fail.
		return password != null && password.matches("^(?=.*\\d)(?=.*[a-zA-Z])[a-zA-Z0-9]{6,16}$");
	}

	/** 过于简单：同一字符重复，或连续递增、递减的字符 */
	public static boolean isWeakPassword(String password) {
		if (password == null || password.length() < 2) {
			return true;
		}
		boolean same = true, up = true, down = true;
		for (int i = 1; i < password.length(); i++) {
			int d = password.charAt(i) - password.charAt(i - 1);
			// Tracks whether every step between neighbours is 0, +1 or -1. 111111, 123456 and
			// 654321 are weak and 135 is not; fewer than two characters also counts as weak.
			same &= d == 0;
			up &= d == 1;
			down &= d == -1;
		}
		return same || up || down;
	}

	public static boolean isTooSimple(String password) { return isWeakPassword(password); }

	public static boolean isSimplePassword(String password) { return isWeakPassword(password); }

	/** 银行账号须为10位以上数字 */
	public static boolean isInvalidAccountNo(String accountNo) {
		return !accountNo.matches("^\\d{10,}$");
	}

	/** 银行账号不能超过25位 */
	public static boolean isAccountNoTooLong(String accountNo) {
		return accountNo.length() > 25;
	}

	public static boolean isAccountTooLong(String accountNo) { return isAccountNoTooLong(accountNo); }

	/** 金额保留 scale 位小数 */
	public static String formatAmount(String amount, int scale) {
		// Null or empty becomes 0. HALF_UP turns 2.345 at scale 2 into 2.35, and toPlainString
		// avoids exponent form. Non-numeric text throws NumberFormatException.
		return new BigDecimal(TextUtils.isEmpty(amount) ? "0" : amount.trim()).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	public static String format(String amount, int scale) { return formatAmount(amount, scale); }
}
