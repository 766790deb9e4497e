/*
 * Offers two option rows. onCreate inflates policy_wanneng, and initViews finds both rows.
 * bindListeners then gives the first row a PolicyWannengListClickListener and the second a
 * PolicyWannengBufenLingquListClickListener, each built with this activity.
 */
package com.daldetro.ebz.ui.policy.change;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;

public class PolicyWannengActivity extends SuperActivity {
	private String methodType;
	private RelativeLayout firstOptionLayout;
	private RelativeLayout secondOptionLayout;

	private void initViews() {
		firstOptionLayout=(RelativeLayout)findViewById(R.id.wannengListQueryRelativeLayout);
		secondOptionLayout=(RelativeLayout)findViewById(R.id.policyKeyValueRelativeLayout);

	}

	/**
	 * initViews must run first, since both rows are dereferenced here.
	 */
	private void bindListeners() {
		firstOptionLayout.setOnClickListener(new PolicyWannengListClickListener(this));
		secondOptionLayout.setOnClickListener(new PolicyWannengBufenLingquListClickListener(this));
		
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		setContentView(R.layout.policy_wanneng);
		super.onCreate(savedInstanceState);
		methodType = getIntent().getStringExtra("method");

		initViews();
		bindListeners();
	}

}
