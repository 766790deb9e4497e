/*
 * Sends a verification-code request for the accident flow when clicked, carrying the owner's
 * mobile phone and email.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class AccidentGetPwdClick implements View.OnClickListener {
	
    final AccidentGetPwd1 owner;
	AccidentGetPwdClick(AccidentGetPwd1 owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// Request id 0; a null phone or email is sent as an empty string rather than dropped from
		// the table.
		owner.runTableRequest(0, "accidentNew", "VerificationCode", new String[][] {		
			{
				"MobilePhone",owner.mobilePhone == null ? "" : owner.mobilePhone
			},
			{
				"Email",owner.email == null ? "" : owner.email
			}
		});
	}
}
