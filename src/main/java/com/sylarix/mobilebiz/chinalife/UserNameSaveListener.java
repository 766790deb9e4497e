/*
 * Click handler that saves a changed user name through the screen's runTableRequest, using request
 * id 1, and shows a dialog instead if nothing changed.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.util.DialogUtils;

class UserNameSaveListener implements View.OnClickListener {
    UserNameSaveListener(PersonalOtherInfoChange screen) {
        this.otherInfoScreen = screen;
    }

    public void onClick(View view) {
        // If the stored user name is null, equals is false and the request is sent.
        if (this.otherInfoScreen.userNameInput.getText().equals(this.otherInfoScreen.customer.getUserName())) {
            DialogUtils.showError(this.otherInfoScreen, "当前没有做任何修改");
        } else {
            this.otherInfoScreen.runTableRequest(1, "accident", "updateUserAccount",
                    new String[][]{{"CustomerID", this.otherInfoScreen.customer.getCustomerId()}, {"UserName",
                            this.otherInfoScreen.userNameInput.getText()}});
        }

    }

    final PersonalOtherInfoChange otherInfoScreen;
}
