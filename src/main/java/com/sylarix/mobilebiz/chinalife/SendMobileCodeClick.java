/*
 * Submits the entered mobile number as "updateUserMobilePhone" request kind 2 with Channel "1" and
 * an empty ActiveCode. ConfirmMobileClick sends kind 3 with Channel "3" and the typed code
 * instead.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class SendMobileCodeClick implements View.OnClickListener{
	final PersonalOtherInfoChange change;

	SendMobileCodeClick(PersonalOtherInfoChange change1){
		change = change1;
	}

	public void onClick(View v)
    {
        change.runTableRequest(2, "accident", "updateUserMobilePhone", new String[][] {
            {
                "CustomerID", change.customer.getCustomerId()
            }, {
                "Mobile", change.mobilePhoneInput.getText()
            }, {
                "Channel", "1"
            }, {
                "ActiveCode", ""
            }
        });
    }
}
