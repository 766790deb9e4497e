package com.daldetro.ebz.ui.mianlogin;

/**
 * Splits a value at its first {@code "-"} into prefix and suffix; without a
 * {@code "-"} the prefix is empty and the whole value is the suffix.
 */
class RegionCodeSplitter {
	final MianPolicyMtnHldCustInfoStepOneActivity activity;
	String prefix;
	String suffix;

	public RegionCodeSplitter(MianPolicyMtnHldCustInfoStepOneActivity activity, String code) {
		this.activity = activity;
		// For a null or empty code both parts stay null, not empty.
		if (code != null && code.length() > 0) {
			if (code.indexOf("-") > -1) {
				// The limit of 2 splits only at the first dash: for "11-22-33" the prefix is "11"
				// and the suffix "22-33".
				String[] parts = code.split("-", 2);
				this.prefix = parts[0];
				this.suffix = parts[1];
			} else {
				this.prefix = "";
				this.suffix = code;
			}
		}
	}

	String getAreaCode() {
		return this.prefix;
	}

	String getNumber() {
		return this.suffix;
	}
}
