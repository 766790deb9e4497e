/*
 * Constants plus four mutable statics used to pass values between screens. CODE_A, CODE_B and
 * NON_BANK_CODE are defined from WALLET_TYPE and WALLET_BANK_CODE, so they follow any change to
 * those two.
 */
package com.daldetro.ebz.common.constant;

/**
 * 公共常量：钱包账户的银行代码与账户类型、渠道代码，以及各界面间传递的几个值
 */
public class CommonConstants {
	/** 钱包账户的银行代码 */
	public static final String WALLET_BANK_CODE = "9001";
	/** 钱包账户的账户类型 */
	public static final String WALLET_TYPE = "07";
	/** 请求钱包时的类型与银行代码 */
	public static final String CODE_A = WALLET_TYPE;
	public static final String CODE_B = WALLET_BANK_CODE;
	/** 非银行 (钱包) 账户的银行代码 */
	public static final String NON_BANK_CODE = WALLET_BANK_CODE;
	/** 本客户端的渠道代码 */
	public static final String CHANNEL_CODE = "03";
	/** 联系信息变更来自一账通时的标记 */
	public static final String YI_ZHANG_TONG_FLAG = "yizhangtong";

	/**
	 * Mutable and null until assigned; readers see whatever was written last.
	 */
	public static String custInfoFlag;
	public static String mobileNo;
	public static String titleText;
	public static String userMobile;
}
