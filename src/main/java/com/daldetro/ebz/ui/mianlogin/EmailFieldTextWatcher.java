/*
 * On each edit of the email field, decides whether a new address needs a verification code. The
 * code row is shown and required only when the text differs from the stored customer email and
 * isn't empty.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class EmailFieldTextWatcher implements TextWatcher {
	final MianPolicyMtnHldCustInfoStepOneActivity activity;

	EmailFieldTextWatcher(MianPolicyMtnHldCustInfoStepOneActivity activity) {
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
		String newStr = this.activity.emailInput.getText().toString() ;
		// If getEmail returns null, equals is false and any input counts as changed.
		if (newStr.equals(this.activity.custInfo.getEmail())){
			this.activity.emailVerifyRequired = false;
			this.activity.insEmailVerify.setVisibility(View.GONE);
		}else{
			this.activity.insEmailVerify.setVisibility(View.VISIBLE);
			// Any code typed for a previous value is cleared whenever the text moves away from the
			// stored email.
			this.activity.emailCodeInput.setText("");
			this.activity.emailVerifyRequired = true;
			// An emptied field needs no verification. Deleting every character hides the row again
			// and resets the flag.
			if("".equals(this.activity.emailInput.getText().toString())){
				this.activity.emailVerifyRequired = false;
				this.activity.insEmailVerify.setVisibility(View.GONE);
			}
		}
	}
}
