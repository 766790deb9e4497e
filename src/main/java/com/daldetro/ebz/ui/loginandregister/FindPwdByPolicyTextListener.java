/*
 * Receives the string picked in a selection dialog and puts it in the activity's certificate-type
 * text view, replacing the earlier choice.
 */
package com.daldetro.ebz.ui.loginandregister;

import com.daldetro.ebz.ui.dialog.StringSelectCallback;

class FindPwdByPolicyTextListener implements StringSelectCallback {
	final FindPwdByPolicyActivity activity;

	// 构造器
	FindPwdByPolicyTextListener(FindPwdByPolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStringSelected(String value) {
		activity.certTypeText.setText(value);
	}

}
