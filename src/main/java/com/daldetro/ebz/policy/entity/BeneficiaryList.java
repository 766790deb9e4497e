/*
 * Groups four identifying strings with a list of BeneficiaryInfo entries. The list reference is
 * stored as passed, so later changes to that list show through this object.
 */
package com.daldetro.ebz.policy.entity;

import java.util.List;

/** 复效试算的保单未缴清单 */
public class BeneficiaryList {
	private String cntrNo, polCode, moneyinNum, calOutIntCnt;
	private List<BeneficiaryInfo> reList;

	public BeneficiaryList(String cntrNo, String polCode, String moneyinNum, String calOutIntCnt, List<BeneficiaryInfo> reList) {
		this.cntrNo = cntrNo;
		this.polCode = polCode;
		this.moneyinNum = moneyinNum;
		this.calOutIntCnt = calOutIntCnt;
		this.reList = reList;
	}
}
