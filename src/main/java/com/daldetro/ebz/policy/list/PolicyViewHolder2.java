/*
 * Holds a toggle button and detail text for one PolicySearchAdapter row, plus a fixed reference to
 * that adapter.
 */
package com.daldetro.ebz.policy.list;

import android.widget.Button;
import android.widget.TextView;

class PolicyViewHolder2{
	Button toggleButton;
	TextView detailText;
	final PolicySearchAdapter owner;
	PolicyViewHolder2(PolicySearchAdapter owner) {
		this.owner=owner;
	}
}
