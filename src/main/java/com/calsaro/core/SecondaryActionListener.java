/*
 * Click handler that passes each click to HomeActivity's static doSecondaryAction, along with the
 * activity it was built with.
 */
package com.calsaro.core;

import android.view.View;

import com.unionpay.upomp.lthj.plugin.ui.HomeActivity;

public class SecondaryActionListener implements View.OnClickListener {
	final HomeActivity activity;

	public SecondaryActionListener(HomeActivity homeactivity) {
		activity = homeactivity;
	}

	public void onClick(View view) {
		HomeActivity.doSecondaryAction(activity);
	}
}
