/*
 * Sends the same kind 3 "updateUserMobilePhone" request as ConfirmMobileClick but with IsTip "N".
 * It does not check the code field first, so an empty code is sent as it is.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class ConfirmMobileNoTipClick implements View.OnClickListener{
	final PersonalOtherInfoChange change;

	ConfirmMobileNoTipClick(PersonalOtherInfoChange Change){
		change = Change;
	}

	public void onClick(View v)
    {
        change.runTableRequest(3, "accident", "updateUserMobilePhone", new String[][] {
            {
                "CustomerID", change.customer.getCustomerId()
            }, {
                "Mobile", change.mobilePhoneInput.getText()
            }, {
                "Channel", "3"
            }, {
                "ActiveCode", change.codeEdit.getText().toString()
            }, {
                "IsTip", "N"
            }
        });
    }

}
