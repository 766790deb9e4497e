/*
 * On each edit of the mobile field, shows and requires the verification code only when the number
 * differs from the stored customer mobile.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class MobileFieldTextWatcher implements TextWatcher {
	final MianPolicyMtnHldCustInfoStepOneActivity activity;

	MobileFieldTextWatcher(MianPolicyMtnHldCustInfoStepOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String newStr = this.activity.mobileInput.getText().toString() ;
		// A null stored mobile makes equals false, so the verify row appears for any input.
		if (newStr.equals(this.activity.custInfo.getMobile())){
			this.activity.mobileVerify.setVisibility(View.GONE);
			this.activity.mobileVerifyRequired = false;
		}else{
			this.activity.mobileVerify.setVisibility(View.VISIBLE);
			// Clears a code entered for an earlier number.
			this.activity.mobileCodeInput.setText("");
			// Unlike the email watcher, an emptied field still requires verification.
			// MobileSubmitListener rejects an empty number anyway.
			this.activity.mobileVerifyRequired = true;
		}
	}
}
