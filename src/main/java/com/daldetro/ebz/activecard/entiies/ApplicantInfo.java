/*
 * Public mutable fields with no logic, holding one card activation response. Apart from the clause
 * list and the four age-limit maps, every value is a String, so codes are compared as text.
 * clauses starts as an empty list rather than null.
 */
package com.daldetro.ebz.activecard.entiies;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*************** Response 激活卡信息：卡名、条款、生效日期与年龄规则 ********************/
public class ApplicantInfo {

	public String cardName;

	public String tip;

	/**
	 * 条款：cardNo 存链接，cardPwd 存条款名
	 */
	public List<CardCredentials> clauses = new ArrayList<CardCredentials>();

	/**
	 * 生效日期类型："1" 固定日期，"0" 时间段
	 */
	public String effectDateType;

	public String fixedEffectDate;

	/**
	 * 时间段 "开始,结束"
	 */
	public String effectDateRange;

	public String effectiveDateInterval;

	public String expireDate;

	/**
	 * 受益人类型："0" 指定，"1" 法定继承人，"2" 被保险人本人
	 */
	public String beneficiaryType;

	public String isMinor;

	public String maxInsuredCount;

	/**
	 * 年龄上下限：ageNum 与 type (Y/M/D)
	 */
	public Map<String, Object> holderMaxAge, holderMinAge, insuredMaxAge, insuredMinAge;
}
