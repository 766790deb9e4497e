/*
 * Shows the identity-authentication method choice layout; initViews is empty, so the layout alone
 * defines the screen.
 */
package com.daldetro.ebz.ui.usersettings;

import android.os.Bundle;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;

/**
 * 身份认证方式选择
 */
public class IdentityAuthenticationChoiceActivity extends SuperActivity {
	private void initViews(){
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_identity_authentication_choice);
		super.onCreate(savedInstanceState);
		
		initViews();

	}
}
