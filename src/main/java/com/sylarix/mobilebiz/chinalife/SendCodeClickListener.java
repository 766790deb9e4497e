/*
 * Checks the mobile number typed into AccidentLogin's registerMobileInput and, if it passes, asks
 * the accidentNew service to send a code to it as request 11.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.util.InputValidator;

class SendCodeClickListener implements View.OnClickListener {
    final AccidentLogin accidentLogin;

    SendCodeClickListener(AccidentLogin login) {
        this.accidentLogin = login;
    }

    @Override
    public final void onClick(View view) {
        // The error label is hidden and emptied first, so a message from an earlier attempt does
        // not stay on screen after a valid entry.
        this.accidentLogin.errorLabel.setVisibility(View.GONE);
        this.accidentLogin.errorLabel.setText("");
        // The empty check runs before InputValidator.isMobileNumber, so a blank field gets its own
        // message and only one message shows at a time.
        if ("".equals(this.accidentLogin.registerMobileInput.getText())) {
            this.accidentLogin.errorLabel.setVisibility(View.VISIBLE);
            this.accidentLogin.errorLabel.setText("手机号不能为空");
        } else if (!InputValidator.isMobileNumber(this.accidentLogin.registerMobileInput.getText())) {
            this.accidentLogin.errorLabel.setVisibility(View.VISIBLE);
            this.accidentLogin.errorLabel.setText("手机号不正确");
        } else {
            this.accidentLogin.runTableRequest(11, "accidentNew", "sendCode", new String[][]{new String[]{"PhoneNum", this.accidentLogin.registerMobileInput.getText()}});
        }
    }
}
