/*
 * Shows the static company introduction layout under a title bar with the back button enabled.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;

import com.sylarix.mobile.BaseActivity;

public class AboutSummery extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboutsummery);

		setTitleBarLeft(true,"示例保险简介");
	}

}
