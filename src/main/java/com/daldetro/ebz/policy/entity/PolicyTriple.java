/*
 * Same shape as PolicyTrio: three strings go to CodeEntry and the fourth argument is null.
 */
package com.daldetro.ebz.policy.entity;

import com.daldetro.ebz.claim.model.CodeEntry;

/** 保全历史：代码、名称、值，即 CodeEntry */
public class PolicyTriple extends CodeEntry {
	public PolicyTriple(String code, String name, String value) {
		super(code, name, value, null);
	}
}
