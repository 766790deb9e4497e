/*
 * Dialog button listener bound to AccidentLogin whose onClick takes no action, leaving only the
 * dialog's own button handling.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final AccidentLogin accidentLogin;

    DismissDialogListener(AccidentLogin login) {
        this.accidentLogin = login;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
