/*
 * Menu screen for one policy. It stores the policyIndex extra and wires five buttons to listeners,
 * each built with this activity.
 */
package com.daldetro.ebz.ui.policy;

import android.os.Bundle;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;

public class PolicyToulianActivity extends SuperActivity {
	/**
	 * Package-visible and -1 when the extra is missing; listeners in the same package can read it
	 * through the activity reference.
	 */
	int policyIndex;

	private void initButtons() {
		this.findViewById(R.id.acctInfo).setOnClickListener(
				new OpenAccountInfoListener(this));
		this.findViewById(R.id.applyInfo).setOnClickListener(
				new OpenApplyInfoListener(this));
		this.findViewById(R.id.dealInfo).setOnClickListener(
				new OpenDealInfoListener(this));
		this.findViewById(R.id.flowInfo).setOnClickListener(
				new OpenFlowInfoListener(this));
		this.findViewById(R.id.statement).setOnClickListener(
				new OpenStatementListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.policy_touliandetail);
		super.onCreate(savedInstanceState);
		this.policyIndex = this.getIntent().getIntExtra("policyIndex", -1);
		initButtons();
	}

}
