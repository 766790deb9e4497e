/*
 * Click handler that submits the typed invitation code for the current customer through the
 * screen's runTableRequest, using request id 5, after rejecting empty input with a dialog.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.util.DialogUtils;

class InvitationCodeSubmitListener implements View.OnClickListener {
    InvitationCodeSubmitListener(PensionProductsLogin screen) {
        this.loginScreen = screen;
    }

    public void onClick(View view) {
        // Only an exactly empty field is rejected; whitespace-only text is sent as it is.
        if ("".equals(this.loginScreen.inputField.getText().toString())) {
            DialogUtils.showError(this.loginScreen, "\u9080\u8bf7\u7801\u4e0d\u80fd\u4e3a\u7a7a\u3002");
        } else {
            // The field is read again here, so the value sent is whatever it holds at click time.
            this.loginScreen.runTableRequest(5,
                    "BussiesAction",
                    "addinvitationcode",
                    new String[][]{{"CustomerID", this.loginScreen.customerInfo.getCustomerId()}, {"invitationcode", this.loginScreen.inputField.getText().toString()}});
        }
    }

    final PensionProductsLogin loginScreen;
}
