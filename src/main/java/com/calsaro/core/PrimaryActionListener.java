/*
 * Click handler that passes each click to HomeActivity's static doPrimaryAction, along with the
 * activity it was built with.
 */
package com.calsaro.core;

import android.view.View;

import com.unionpay.upomp.lthj.plugin.ui.HomeActivity;

public class PrimaryActionListener implements View.OnClickListener {
	final HomeActivity activity;

	public PrimaryActionListener(HomeActivity homeactivity) {
		activity = homeactivity;
	}

	public void onClick(View view) {
		HomeActivity.doPrimaryAction(activity);
	}
}
