/*
 * Reads the real name entered in a dialog and, unless it is empty, repeats the accident login with
 * that name added.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.widget.EditText;

import com.sylarix.mobile.util.DialogUtils;

class RealNameInputListener implements DialogInterface.OnClickListener {
    final AccidentLogin accidentLogin;
    private final EditText userNameInput;

    RealNameInputListener(AccidentLogin login, EditText editText) {
        this.accidentLogin = login;
        this.userNameInput = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog's EditText supplies the name, while the user name and password for the
        // request come from AccidentLogin's own input fields.
        this.accidentLogin.realName = this.userNameInput.getText().toString();
        // An empty name only shows an error, and nothing is sent. Text of spaces passes this check
        // and goes out as RealName with isRelation "Y".
        if ("".equals(this.accidentLogin.realName)) {
            DialogUtils.showError(this.accidentLogin, "请输入真实姓名");
        } else {
            this.accidentLogin.runTableRequest(0, "accident", "accLogin", new String[][]{new String[]{"UserName", this.accidentLogin.userNameInput.getText()}, new String[]{"Password", this.accidentLogin.passwordInput.getText()}, new String[]{"RealName", this.accidentLogin.realName}, new String[]{"isRelation", "Y"}});
        }
    }
}
