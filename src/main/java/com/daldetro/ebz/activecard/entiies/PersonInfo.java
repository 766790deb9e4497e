/*
 * String fields for one person; ActivateCardTask copies each one into the request's holder map.
 */
package com.daldetro.ebz.activecard.entiies;

/*************** Request 个人信息 ********************/
public class PersonInfo {

	public String name;

	/**
	 * 证件类型
	 */
	public String idType;

	public String idNo;

	public String gender;

	/**
	 * 生日
	 */
	public String birthday;

	/**
	 * 手机号
	 */
	public String mobile;
}
