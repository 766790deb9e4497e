package com.daldetro.ebz.activecard.entiies;

/*************** Request 被保险人 ********************/
public class InsuredEntry extends PersonInfo {

	/**
	 * 与投保人关系（显示文字，提交时换成代码）
	 */
	public String relation;
}
