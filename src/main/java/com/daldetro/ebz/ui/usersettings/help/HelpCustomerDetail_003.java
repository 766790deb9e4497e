/*
 * Displays a static help page: the helpcustomerdetail_003 layout becomes the content view before
 * the SuperActivity onCreate runs.
 */
package com.daldetro.ebz.ui.usersettings.help;

import android.os.Bundle;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;

public class HelpCustomerDetail_003 extends SuperActivity {
	
	/** Called when the activity is first created. */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.helpcustomerdetail_003);
 		super.onCreate(savedInstanceState);
	}
}
