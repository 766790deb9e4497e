/*
 * Takes a real name typed into a dialog and, when it is not empty, sends the accident login again
 * with that name attached.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.widget.EditText;

import com.sylarix.mobile.util.DialogUtils;

class RealNameConfirmListener implements DialogInterface.OnClickListener {
    final AccidentLogin accidentLogin;
    private final EditText userNameInput;

    RealNameConfirmListener(AccidentLogin login, EditText editText) {
        this.accidentLogin = login;
        this.userNameInput = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // This userNameInput is the dialog's EditText, not AccidentLogin's userNameInput field
        // used in the request below; the text is also kept in accidentLogin.realName.
        this.accidentLogin.realName = this.userNameInput.getText().toString();
        // Only the exact empty string is rejected, so a name made of spaces still sends request 0
        // with isRelation "Y".
        if ("".equals(this.accidentLogin.realName)) {
            DialogUtils.showError(this.accidentLogin, "请输入真实姓名");
        } else {
            this.accidentLogin.runTableRequest(0, "accident", "accLogin", new String[][]{new String[]{"UserName", this.accidentLogin.userNameInput.getText()}, new String[]{"Password", this.accidentLogin.passwordInput.getText()}, new String[]{"RealName", this.accidentLogin.realName}, new String[]{"isRelation", "Y"}});
        }
    }
}
