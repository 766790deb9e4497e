/*
 * Bundles a policy's charge summary: total amount, branch, policy name and number, the list of
 * ChargeItem lines and the holder's details. PolicyChargeQueryTask fills it through the full
 * constructor from a query response and attaches it to the result as payload.
 */
package com.daldetro.ebz.charge.model;

import java.util.List;

/**
 * 保单信息
 */

public class PolicyChargeInfo {
	private String amount;
	private String branchNo;
	private String polName;
	private String polNo;
	private List<ChargeItem> items;
	private HolderInfo holder;

	/**
	 * The empty constructor leaves every field null until the setters run, so getItems returns
	 * null, not an empty list.
	 */
	public PolicyChargeInfo(){}
	public PolicyChargeInfo(String amount,String branchNo,String polName,String polNo
			, List<ChargeItem> items,HolderInfo holderInfo) {
		this.amount = amount;
		this.branchNo = branchNo;
		this.polName = polName;
		this.polNo = polNo;
		this.items = items;
		this.holder = holderInfo;
	}

	public String getAmount() {
		return amount;
	}

	public void setHolder(HolderInfo holder) {
		this.holder = holder;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setItems(List<ChargeItem> items) {
		this.items = items;
	}

	public String getBranchNo() {
		return branchNo;
	}

	public void setBranchNo(String branchNo) {
		this.branchNo = branchNo;
	}

	public String getPolName() {
		return polName;
	}

	public void setPolName(String polName) {
		this.polName = polName;
	}

	public String getPolNo() {
		return polNo;
	}

	public void setPolNo(String polNo) {
		this.polNo = polNo;
	}

	public List<ChargeItem> getItems() {
		return items;
	}

	public HolderInfo getHolder() {
		return holder;
	}

}
