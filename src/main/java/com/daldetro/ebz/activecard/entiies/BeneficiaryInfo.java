package com.daldetro.ebz.activecard.entiies;

/*************** Request 受益人 ********************/
public class BeneficiaryInfo extends PersonInfo {

	/**
	 * 与被保险人关系（显示文字，提交时换成代码）
	 */
	public String relation;
}
