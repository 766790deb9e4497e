// Stand-in for the payment plugin's card helpers: the label of a card type code.
package com.calsaro.core;

public class CardUtils {
	public static String panTypeLabel(String panType) {
		return "01".equals(panType) ? "借记卡" : "02".equals(panType) ? "信用卡" : "";
	}
}
