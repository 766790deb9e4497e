/*
 * Click handler tied to a HomeActivity; its only effect on a click is a "back to merchant" entry
 * logged under the HomeActivity tag.
 */
package com.calsaro.core;

import android.view.View;

import com.unionpay.upomp.lthj.plugin.ui.HomeActivity;

public class BackToMerchantListener implements View.OnClickListener {
	final HomeActivity activity;

	public BackToMerchantListener(HomeActivity homeactivity) {
		activity = homeactivity;
	}

	public void onClick(View view) {
		AppLogger.log("HomeActivity", "back to merchant");
	}
}
