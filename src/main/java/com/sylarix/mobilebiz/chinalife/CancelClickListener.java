/*
 * Handles AccidentLogin's cancel button as one step back through its layout flags, then redraws
 * through refreshView where needed.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final AccidentLogin accidentLogin;

    CancelClickListener(AccidentLogin login) {
        this.accidentLogin = login;
    }

    @Override
    public final void onClick(View view) {
        // In the login layout, login mode closes the activity and any other mode only clears
        // mobileLoginMode. Any other layout returns to the login layout.
        if (this.accidentLogin.isLoginLayout) {
            if (this.accidentLogin.isLoginMode) {
                this.accidentLogin.finish();
            } else {
                this.accidentLogin.mobileLoginMode = false;
                this.accidentLogin.refreshView();
            }
        } else {
            this.accidentLogin.isLoginLayout = true;
            this.accidentLogin.refreshView();
        }
    }
}
