/*
 * Shows the upload-book layout, set before super.onCreate, and adds no listeners or logic of its
 * own.
 */
package com.daldetro.ebz.ui.claim;

import com.daldetro.ebz.R;

import android.os.Bundle;

import com.daldetro.ebz.common.ui.SuperActivity;

public class ClaimUploadBookActivity extends SuperActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_claim_uploadbook);
		super.onCreate(savedInstanceState);
	}
}
