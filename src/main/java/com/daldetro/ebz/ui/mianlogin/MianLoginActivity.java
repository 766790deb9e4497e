/*
 * Shows a menu of four rows and gives each row its own click listener, built with this activity.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;

public class MianLoginActivity extends SuperActivity {

	RelativeLayout menuItem1,menuItem2,menuItem3,menuItem4;

	private void bindViews() {
		
		menuItem1 = (RelativeLayout) findViewById(R.id.menu1);
		menuItem2 = (RelativeLayout) findViewById(R.id.menu2);
		menuItem3 = (RelativeLayout) findViewById(R.id.menu3);
		menuItem4 = (RelativeLayout) findViewById(R.id.menu4);


	}

	private void bindListeners() {
		menuItem1.setOnClickListener(new CheckPolicyClickListener(this));
		menuItem2.setOnClickListener(new LinkmanClickListener(this));
		menuItem3.setOnClickListener(new HuankuanClickListener(this));

		menuItem4.setOnClickListener(new HonglitipClickListener(this));

	}

	@Override
	protected void onCreate(Bundle icicle) {
		setContentView(R.layout.mian_login);
		super.onCreate(icicle);
		// bindViews must run before bindListeners, because the listeners are attached to the
		// fields it assigns.
		bindViews();
		bindListeners();
	}
}
