/*
 * Plain request fields for card activation, read by ActivateCardTask from the session card; the
 * constructor starts insureds as an empty list, while holder and beneficiary stay null.
 */
package com.daldetro.ebz.activecard.entiies;

import java.util.ArrayList;
import java.util.List;

public class CardActivationRequest {

	/***************
	 * Request 生效日期、第一受益人、受益人类型、保单持有人
	 ********************/

	/**
	 * 卡号
	 */
	public String cardNo;

	/**
	 * 密码
	 */
	public String cardPwd;

	/**
	 * 生效日期
	 */
	public String inforceDate;

	/**
	 * 受益类型
	 */
	public String bnfrType;

	/**
	 * 保单持有人
	 */
	public PersonInfo holder;

	/**
	 * 被保险人
	 */
	public List<InsuredEntry> insureds;

	/**
	 * 受益人
	 */
	public BeneficiaryInfo beneficiary;

	public CardActivationRequest() {
		insureds = new ArrayList<InsuredEntry>();
	}
}
