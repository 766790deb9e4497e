/*
 * On click, asks SendCustInfoCodeTask to send a code to upMobile, but only when validateMobile
 * passes. Otherwise nothing is sent.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

import com.daldetro.ebz.asynctask.SendCustInfoCodeTask;

class CodeSendVerifyListener implements View.OnClickListener {
	final MianPolicyMtnHldCustInfoCodeActivity activity;

	CodeSendVerifyListener(MianPolicyMtnHldCustInfoCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (this.activity.validateMobile()) {
			(new SendCustInfoCodeTask(this.activity)).execute(new String[] { this.activity.upMobile });
			return;
		}
	}
}
