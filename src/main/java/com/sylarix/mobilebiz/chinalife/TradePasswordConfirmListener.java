/*
 * Confirm button of the trade-password dialog. It copies the typed text into
 * accidentLogin.tradePassword and checks it. It then either keeps the dialog open with an error,
 * or lets the dialog close and sends the binding request with the current user's identity.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.widget.EditText;

import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;

import java.lang.reflect.Field;

class TradePasswordConfirmListener implements DialogInterface.OnClickListener {
    final TradePasswordDialogClickListener parent;
    private final EditText userNameInput;

    TradePasswordConfirmListener(TradePasswordDialogClickListener tradePasswordDialogClickListener, EditText editText) {
        this.parent = tradePasswordDialogClickListener;
        this.userNameInput = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.parent.accidentLogin.tradePassword = this.userNameInput.getText().toString();
        // Input fails when it is empty, shorter than 6 characters, or rejected by
        // InputValidator.isAlphanumeric. The 16-character top of the 6-16 rule comes from the
        // LengthFilter set in TradePasswordDialogClickListener, so longer text cannot be typed.
        if ("".equals(this.parent.accidentLogin.tradePassword) || (!"".equals(this.parent.accidentLogin.tradePassword) && this.parent.accidentLogin.tradePassword.length() < 6) || (!"".equals(this.parent.accidentLogin.tradePassword) && !InputValidator.isAlphanumeric(this.parent.accidentLogin.tradePassword))) {
            // keep the dialog open while the input is invalid
            try {
                // If the reflective lookup or write fails, the exception is printed, but the error
                // message below is still shown.
                Field declaredField = dialogInterface.getClass().getSuperclass().getDeclaredField("mShowing");
                declaredField.setAccessible(true);
                declaredField.set(dialogInterface, Boolean.valueOf(false));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The messages follow the same order as the checks, so only the first failure is
            // reported. For example, "12345" gets the length message without any character test.
            if ("".equals(this.parent.accidentLogin.tradePassword)) {
                DialogUtils.showError(this.parent.accidentLogin, "请输入交易密码");
            } else if (!"".equals(this.parent.accidentLogin.tradePassword) && this.parent.accidentLogin.tradePassword.length() < 6) {
                DialogUtils.showError(this.parent.accidentLogin, "交易密码长度应为6-16位");
            } else if (!"".equals(this.parent.accidentLogin.tradePassword) && !InputValidator.isAlphanumeric(this.parent.accidentLogin.tradePassword)) {
                DialogUtils.showError(this.parent.accidentLogin, "密码必须为数字或字母");
            }
        } else {
            // Setting mShowing to true again lets this click close the dialog normally, in case an
            // earlier invalid attempt had set it to false.
            try {
                Field declaredField = dialogInterface.getClass().getSuperclass().getDeclaredField("mShowing");
                declaredField.setAccessible(true);
                declaredField.set(dialogInterface, Boolean.valueOf(true));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Request 8 sends PensionAction bindingpasswd with the customer id, certificate type
            // and number, full name and new trade password, so currentUser must be set.
            this.parent.accidentLogin.runTableRequest(8, "PensionAction", "bindingpasswd", new String[][]{new String[]{"CustomerID", this.parent.accidentLogin.currentUser.getCustomerId()}, new String[]{"certificatetype", this.parent.accidentLogin.currentUser.getCertificateType()}, new String[]{"certificateno", this.parent.accidentLogin.currentUser.getIdNo()}, new String[]{"custfullname", this.parent.accidentLogin.currentUser.getName()}, new String[]{"tpasswd", this.parent.accidentLogin.tradePassword}});
        }
    }
}
