/*
 * Submits the entered email as "updateUserEmail" request kind 4 with Channel "2" and an empty
 * ActiveCode. ConfirmEmailClick sends kind 5 with Channel "4" and the typed code instead.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class SendEmailCodeClick implements View.OnClickListener{
	final PersonalOtherInfoChange change;

	SendEmailCodeClick(PersonalOtherInfoChange change1){
		change = change1;
	}

	public void onClick(View v)
    {
        change.runTableRequest(4, "accident", "updateUserEmail", new String[][] {
            {
                "CustomerID", change.customer.getCustomerId()
            }, {
                "Email", change.emailInput.getText()
            }, {
                "Channel", "2"
            }, {
                "ActiveCode", ""
            }
        });
    }

	
}
