/*
 * Menu screen for one policy. It records the policyIndex extra and wires two buttons to listeners
 * built with this activity.
 */
package com.daldetro.ebz.ui.policy;

import android.os.Bundle;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;

public class PolicyWanNengActivity extends SuperActivity {
	/**
	 * Package-visible; -1 when the extra is missing.
	 */
	int policyIndex;

	private void initButtons() {
		this.findViewById(R.id.acctTableIn).setOnClickListener(
				new OpenAcctTableInListener(this));
		this.findViewById(R.id.acctTableOut).setOnClickListener(
				new OpenAcctTableOutListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.policy_wanneng);
		super.onCreate(savedInstanceState);
		this.policyIndex = this.getIntent().getIntExtra("policyIndex", -1);
		initButtons();
	}

}
