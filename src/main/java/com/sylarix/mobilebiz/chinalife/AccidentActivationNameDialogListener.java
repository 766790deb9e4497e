/*
 * Handles the confirm button of a dialog asking for the user's real name, then sends the accident
 * login request that includes that name. The entered text is kept on the shared AccidentActivation
 * instance.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.widget.EditText;

import com.sylarix.mobile.util.DialogUtils;

class AccidentActivationNameDialogListener implements DialogInterface.OnClickListener {

    final AccidentActivation activation;
    private final EditText nameField;

    AccidentActivationNameDialogListener(AccidentActivation activation, EditText nameField) {
        this.activation = activation;
        this.nameField = nameField;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The name is stored in activation.pendingCode before it is checked, so the field holds
        // the text even when it is empty and no request is sent.
        activation.pendingCode = nameField.getText().toString();
        if("".equals(activation.pendingCode)) {
            DialogUtils.showError(activation, "请输入真实姓名");
        } else {
            activation.runTableRequest(1,
                    "accident",
                    "accLogin",
                    new String[][]{
                            {"UserName", activation.userAccount},
                            {"Password", activation.password},
                            {"RealName", activation.pendingCode}
                    });
        }
    }
}
