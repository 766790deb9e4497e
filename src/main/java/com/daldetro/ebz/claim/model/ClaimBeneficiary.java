/*
 * Immutable label/value pair: both fields are final, set only in the constructor and read back
 * through getters.
 */
package com.daldetro.ebz.claim.model;

/**
 * 理赔给付的一位受益人：姓名与给付份额。
 */
public class ClaimBeneficiary {

	private final String label;

	private final String value;

	public ClaimBeneficiary(String label, String value) {
		this.label = label;
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public String getValue() {
		return value;
	}
}
