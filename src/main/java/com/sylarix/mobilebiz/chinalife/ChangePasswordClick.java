/*
 * Checks the password fields of a PersonalOtherInfoChange screen and, when they pass, has it run
 * an "updateUserPwd" request of kind 6.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.util.DialogUtils;

class ChangePasswordClick implements android.view.View.OnClickListener{
	final PersonalOtherInfoChange change;

	ChangePasswordClick(PersonalOtherInfoChange change1)
    {
        change = change1;
    }

	public void onClick(View v)
    {
        // The checks run in order, and only the first one that fails shows its error:
        // passwordInput against the empty string, then passwordInput against newPasswordInput,
        // then confirmPasswordInput against passwordInput.
        if("".equals(change.passwordInput.getText()))
            DialogUtils.showError(change, "\u5BC6\u7801\u4E0D\u80FD\u4E3A\u7A7A");
        else
        if(!change.passwordInput.getText().equals(change.newPasswordInput.getText()))
            DialogUtils.showError(change, "\u8BF7\u60A8\u786E\u4FDD\u4E24\u6B21\u8F93\u5165\u7684\u5BC6\u7801\u4E00\u81F4");
        else
        if(change.confirmPasswordInput.getText().equals(change.passwordInput.getText()))
        {
            DialogUtils.showError(change, "\u5F53\u524D\u6CA1\u6709\u505A\u4EFB\u4F55\u4FEE\u6539");
        } else
        {
            // confirmPasswordInput is sent as the old password and passwordInput as the new one. A
            // customerId set on the screen takes precedence over the customer object's id.
            change.runTableRequest(6, "accident", "updateUserPwd", new String[][] {
                {
                    "CustomerID", change.customerId == null ? change.customer.getCustomerId() : change.customerId
                }, {
                    "OldPwd", change.confirmPasswordInput.getText()
                }, {
                    "NewPwd", change.passwordInput.getText()
                }
            });
        }
    }
}
