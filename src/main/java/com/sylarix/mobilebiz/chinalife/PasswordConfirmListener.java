/*
 * Handles the confirm button of the trade password dialog: it stores the typed text on the result
 * screen, checks it, and either sends the binding request or keeps the dialog open with an error.
 * The dialog's open state is changed through the private mShowing field of its superclass, which
 * DialogKeepOpenListener also writes.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.widget.EditText;

import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;

/**
 * 提交密码
 */
class PasswordConfirmListener implements android.content.DialogInterface.OnClickListener {
    final TradePasswordDialogListener2 parent;
    private final EditText input;

    PasswordConfirmListener(TradePasswordDialogListener2 tradePasswordDialogListener2, EditText editText) {
        parent = tradePasswordDialogListener2;
        input = editText;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        parent.result.tradePassword = input.getText().toString();
        // The "" checks inside the two later groups are always false once the first test passes,
        // so the rule is non-empty, at least 6 characters, letters or digits only; the
        // 16-character cap comes from the input's LengthFilter.
        if (!"".equals(parent.result.tradePassword) && ("".equals(parent.result.tradePassword) || parent.result.tradePassword.length() >= 6) && ("".equals(parent.result.tradePassword) || InputValidator.isLetterOrDigit(parent.result.tradePassword))) {
            // 通过反射修改 mShowing，允许对话框关闭
            try {
                java.lang.reflect.Field field = dialogInterface.getClass().getSuperclass().getDeclaredField("mShowing");
                field.setAccessible(true);
                field.set(dialogInterface, Boolean.valueOf(true));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Sends the customer's id, certificate type and number, full name and the typed
            // password as the bindingpasswd action of PensionAction.
            parent.result.runTableRequest(1, "PensionAction", "bindingpasswd", new String[][]{
                    {
                            "CustomerID", parent.result.customer.getCustomerId()
                    }, {
                            "certificatetype", parent.result.customer.getCertificateType()
                    }, {
                            "certificateno", parent.result.customer.getIdNo()
                    }, {
                            "custfullname", parent.result.customer.getName()
                    }, {
                            "tpasswd", parent.result.tradePassword
                    }
            });
            return;
        }
        // 输入不合法时通过反射阻止对话框关闭
        try {
            // Setting mShowing to false keeps the dialog open so the user can correct the input.
            java.lang.reflect.Field field1 = dialogInterface.getClass().getSuperclass().getDeclaredField("mShowing");
            field1.setAccessible(true);
            field1.set(dialogInterface, Boolean.valueOf(false));
        } catch (Exception exception1) {
            exception1.printStackTrace();
        }
        // Errors are checked in this order; for example "abc12" fails with the length message and
        // "abc12!" with the character message.
        if ("".equals(parent.result.tradePassword)) {
            DialogUtils.showError(parent.result, "请输入交易密码。");
        } else if (!"".equals(parent.result.tradePassword) && parent.result.tradePassword.length() < 6) {
            DialogUtils.showError(parent.result, "交易密码长度应为6-16位。");
        } else if (!"".equals(parent.result.tradePassword) && !InputValidator.isLetterOrDigit(parent.result.tradePassword)) {
            DialogUtils.showError(parent.result, "密码必须为数字或字母。");
        }
    }
}
