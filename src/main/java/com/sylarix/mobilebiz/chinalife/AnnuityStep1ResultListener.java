/*
 * Click handler that regenerates the verification code on AnnuityEStep1: it stores a fresh code
 * from the VerifyCodeGenerator and shows the same string on the code button.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.util.VerifyCodeGenerator;

class AnnuityStep1ResultListener implements View.OnClickListener {

	private final VerifyCodeGenerator helper;
	final AnnuityEStep1 annuityStep1;

	AnnuityStep1ResultListener(AnnuityEStep1 step1,	VerifyCodeGenerator helper) {
		this.annuityStep1 = step1;
		this.helper = helper;
	}

	@Override
	public void onClick(View v) {
		// Both the field and the button text come from one generated value, so after a tap they
		// match.
		this.annuityStep1.verifyCode = this.helper.createCode();
		this.annuityStep1.verifyCodeButton.setText(this.annuityStep1.verifyCode);
	}

}
