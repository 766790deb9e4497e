/*
 * Codes "1", "2" and "3" map to names; any other value, null included, gives an empty string.
 */
package com.daldetro.ebz.common.util;

/**
 * 银行卡类型代码转名称
 */
public class CardTypeUtils {

	public static String getCardTypeName(String code) {
		if ("1".equals(code)) {
			return "借记卡";
		} else if ("2".equals(code)) {
			return "信用卡";
		} else if ("3".equals(code)) {
			return "存折";
		}
		return "";
	}
}
