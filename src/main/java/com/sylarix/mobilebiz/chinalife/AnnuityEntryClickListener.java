/*
 * Entry point for the annuity flow: when the application holds no policy record, the user goes
 * straight to AnnuityEStep1; otherwise a confirm dialog asks first.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

import com.sylarix.mobile.util.DialogUtils;

class AnnuityEntryClickListener implements View.OnClickListener {

	final ChinaLifeActivity activity;

	AnnuityEntryClickListener(ChinaLifeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// 用户未登录
		if (((CustomApplication) activity.getApplication()).getPolicyInfo() == null) {
			Intent go2Step1 = new Intent(activity, AnnuityEStep1.class);
			activity.startActivity(go2Step1);
		} else {
			// Confirm continues with the logged-in customer through AnnuityLoggedInClickListener,
			// and cancel starts a fresh flow through AnnuityNewClickListener; both reach the
			// activity through this listener.
			DialogUtils.showConfirmCancel(activity, "个人用户已登录，是否直接进入?", 
					new AnnuityLoggedInClickListener(this),
					new AnnuityNewClickListener(this));
		}
	}

}
