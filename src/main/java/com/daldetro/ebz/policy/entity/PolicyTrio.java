/*
 * Passes its three strings to CodeEntry, with null as the fourth argument.
 */
package com.daldetro.ebz.policy.entity;

import com.daldetro.ebz.claim.model.CodeEntry;

/** 缴费历史：日期、项目、金额，即 CodeEntry */
public class PolicyTrio extends CodeEntry {
	public PolicyTrio(String code, String name, String value) {
		super(code, name, value, null);
	}
}
