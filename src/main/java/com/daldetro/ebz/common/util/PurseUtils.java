/*
 * Nothing resets the private flag, so true comes only once per process.
 */
package com.daldetro.ebz.common.util;

/**
 * 钱包：登录后首次进入保单列表时查询一次钱包状态
 */
public class PurseUtils {
	private static boolean queried;

	/** 本次运行中第一次调用时为 true */
	public static boolean isFirstLogin() {
		boolean first = !queried;
		queried = true;
		return first;
	}
}
