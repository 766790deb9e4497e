/*
 * On a click, opens SupportCardActivity through the HomeActivity's host with tranType "1", then
 * dismisses the shared dialog.
 */
package com.calsaro.core;

import android.content.Intent;
import android.view.View;

import com.unionpay.upomp.lthj.plugin.ui.HomeActivity;
import com.unionpay.upomp.lthj.plugin.ui.SupportCardActivity;

public class SupportCardClickListener implements View.OnClickListener {
	final HomeActivity activity;

	public SupportCardClickListener(HomeActivity homeactivity) {
		activity = homeactivity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(activity, SupportCardActivity.class);
		intent.putExtra("tranType", "1");
		// 0x4000000 is Intent.FLAG_ACTIVITY_CLEAR_TOP.
		intent.addFlags(0x4000000);
		activity.getHost().changeSubActivity(intent);
		DialogManager.getInstance().dismiss();
	}
}
