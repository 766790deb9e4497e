/*
 * Static mutable fields shared by all annuity screens; values persist until overwritten, with no
 * synchronization.
 */
package com.sylarix.mobilebiz.chinalife;

/**
 * 年金查询的会话信息：登录或进入时写入，各查询界面读取
 */
public class AnnuityState {
	public static String planNo, planName, customName, customNo, aplNo, applyNo, fundList;
	public static String customerName, userName, customerId, policyNo, value;
}
