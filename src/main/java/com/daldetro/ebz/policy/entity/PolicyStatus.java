/*
 * Adds a mutable enabled flag to CodeEntry. The flag starts false because the constructor never
 * sets it, and only setEnabled changes it.
 */
package com.daldetro.ebz.policy.entity;

import com.daldetro.ebz.claim.model.CodeEntry;

/** 可勾选的代码项，即带选中标志的 CodeEntry */
public class PolicyStatus extends CodeEntry {
	private boolean enabled;

	public PolicyStatus(String code, String name, String value, String description) {
		super(code, name, value, description);
	}

	public boolean isEnabled() { return enabled; }
	public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
