/*
 * Caches the four text views of one policy row so PolicyAdapter.getView can rebind a recycled row
 * without lookups.
 */
package com.daldetro.ebz.policy.list;

import android.widget.TextView;

class PolicyItemHolder{
	TextView nameText;
	TextView codeText;
	TextView effectText;
	TextView premiumText;
	final PolicyAdapter owner;
	PolicyItemHolder(PolicyAdapter owner) {
		this.owner=owner;
	}
}
