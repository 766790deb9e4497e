/*
 * Click handler that dismisses whatever the shared DialogManager instance is showing; the held
 * activity is not consulted.
 */
package com.calsaro.core;

import android.view.View;

import com.unionpay.upomp.lthj.plugin.ui.HomeActivity;

public class CloseDialogListener implements View.OnClickListener {
	final HomeActivity activity;

	public CloseDialogListener(HomeActivity homeactivity) {
		activity = homeactivity;
	}

	public void onClick(View view) {
		DialogManager.getInstance().dismiss();
	}
}
