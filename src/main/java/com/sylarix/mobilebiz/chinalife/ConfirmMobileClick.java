/*
 * Sends the entered mobile number and verification code as "updateUserMobilePhone" request kind 3
 * with Channel "3" and IsTip "Y". An empty code field shows an error instead and sends nothing.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.util.DialogUtils;

class ConfirmMobileClick implements View.OnClickListener{
	final PersonalOtherInfoChange change;

	ConfirmMobileClick(PersonalOtherInfoChange change1){
		change = change1;
	}

	public void onClick(View v)
    {
        if("".equals(change.codeEdit.getText().toString()))
            DialogUtils.showError(change, "\u8BF7\u8F93\u5165\u9A8C\u8BC1\u7801");
        else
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
                    "IsTip", "Y"
                }
            });
    }
	
}
