/*
 * Upload start screen that sets its layout before super.onCreate. Its only logic is attaching
 * ClaimUpLoadClickListener to the start button.
 */
package com.daldetro.ebz.ui.claim;

import com.daldetro.ebz.R;

import android.os.Bundle;

import com.daldetro.ebz.common.ui.SuperActivity;

public class ClaimUpLoadActivity extends SuperActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_claim_upload);
		super.onCreate(savedInstanceState);
		bindListeners();
	}
	
	private void emptyStep(){}
	
	private void bindListeners(){
		findViewById(R.id.btn_clm_upload_start).setOnClickListener(
				new ClaimUpLoadClickListener(this));
	}
}
