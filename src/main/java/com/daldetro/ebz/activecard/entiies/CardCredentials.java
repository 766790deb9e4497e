package com.daldetro.ebz.activecard.entiies;

/*************** Request 卡号、卡密码 ********************/

public class CardCredentials {

	/**
	 * 卡号
	 */
	public String cardNo;

	/**
	 * 密码
	 */
	public String cardPwd;

}
