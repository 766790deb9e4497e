/*
 * Formats an amount string to two decimals, keeping a leading "¥": "¥120.0" gives "¥120.00"; null
 * or non-numeric text throws.
 */
package com.sylarix.mobile.util;

import java.text.DecimalFormat;

/**
 * 金额显示：保留两位小数，保留前面的 "¥"，如 "¥120.0" 显示为 "¥120.00"
 */
public class MoneyUtil {

	public static String format(String money) {
		String prefix = money.startsWith("¥") ? "¥" : "";
		return prefix + new DecimalFormat("0.00").format(Double.parseDouble(money.substring(prefix.length())));
	}

	public static String formatMoney(String money) {
		return format(money);
	}
}
