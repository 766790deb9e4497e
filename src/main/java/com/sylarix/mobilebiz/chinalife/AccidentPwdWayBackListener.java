/*
 * Click handler that closes the AccidentGetPwdWay1 screen it was given, returning to whatever
 * activity lies beneath it.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class AccidentPwdWayBackListener implements View.OnClickListener {
    AccidentPwdWayBackListener(AccidentGetPwdWay1 screen) {
        this.pwdWayScreen = screen;
    }

    public void onClick(View view) {
        this.pwdWayScreen.finish();
    }

    final AccidentGetPwdWay1 pwdWayScreen;
}
