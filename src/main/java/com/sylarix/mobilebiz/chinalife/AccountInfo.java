/*
 * Holds an account value as a string, exposed read-only by its getter.
 */
package com.sylarix.mobilebiz.chinalife;

/**
 * 个人年金账户信息（账户价值）
 */
public class AccountInfo {
	private String accountValue;

	public String getAccountValue() {
		return accountValue;
	}
}
