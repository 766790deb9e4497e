/*
 * Sends the entered email and verification code as "updateUserEmail" request kind 5 with Channel
 * "4". When the code field is empty it shows an error instead and sends nothing.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.util.DialogUtils;

class ConfirmEmailClick implements View.OnClickListener{

	final PersonalOtherInfoChange change;

	ConfirmEmailClick(PersonalOtherInfoChange change1){
		change = change1;
	}

	public void onClick(View v)
    {
        // toString turns the field's text into a String, so both the comparison with "" and the
        // ActiveCode value use plain text.
        if("".equals(change.codeEdit.getText().toString()))
            DialogUtils.showError(change, "\u8BF7\u8F93\u5165\u9A8C\u8BC1\u7801");
        else
            change.runTableRequest(5, "accident", "updateUserEmail", new String[][] {
                {
                    "CustomerID", change.customer.getCustomerId()
                }, {
                    "Email", change.emailInput.getText()
                }, {
                    "Channel", "4"
                }, {
                    "ActiveCode", change.codeEdit.getText().toString()
                }
            });
    }
	
	
}
