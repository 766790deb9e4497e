/*
 * Gathers the parts of one policy detail view: a PolicyFullInfo header, a PolicyDetail3 holder,
 * PolicyGroup entries, and branch, account and extra objects, each stored by reference as passed.
 * getDetail and getHolder return the same object. getDividendOption builds a new PolicyNameValue
 * on each call, with header's divType in the branchName slot and the other three fields empty. So
 * its getBranchName returns divType, or "" when header is null.
 */
package com.daldetro.ebz.policy.entity;

import java.util.List;

/** 保单详情 */
public class PolicyDocument {
	private Object source;
	private PolicyFullInfo header;
	private PolicyDetail3 detail;
	private List<PolicyGroup> groups;
	private ClaimInfo sales;
	private PolicyNameValue account;
	private PayerInfo extra;

	public PolicyDocument(Object source, PolicyFullInfo header, PolicyDetail3 detail, List<PolicyGroup> groups, ClaimInfo sales, PolicyNameValue account, PayerInfo extra) {
		this.source = source;
		this.header = header;
		this.detail = detail;
		this.groups = groups;
		this.sales = sales;
		this.account = account;
		this.extra = extra;
	}

	public PolicyFullInfo getHeader() { return header; }
	public PolicyDetail3 getDetail() { return detail; }
	public PolicyDetail3 getHolder() { return detail; }
	public List<PolicyGroup> getGroups() { return groups; }
	public PolicyNameValue getAccount() { return account; }
	/** 红利领取方式 (基本信息 divType) */
	public PolicyNameValue getDividendOption() { return new PolicyNameValue("", header == null ? "" : header.getDivType(), "", ""); }
	public PayerInfo getExtra() { return extra; }
	/**
	 * Falls back to an empty string when detail is null.
	 */
	public String getName() { return detail == null ? "" : detail.getName(); }
}
