/*
 * Logs the user out of AccidentLogin. It clears the saved login values in the shared dataStore and
 * drops the user info held by CustomApplication. Then it either returns to the launcher tabs or
 * redraws the current screen.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;

class LogoutClickListener implements View.OnClickListener {
    final AccidentLogin accidentLogin;

    LogoutClickListener(AccidentLogin login) {
        this.accidentLogin = login;
    }

    @Override
    public final void onClick(View view) {
        com.calnenix.mobile.analytics.h.o();
        // The four writes sit between beginEdit and commit: the login flag becomes "N", and the
        // stored user info, other user name and password are emptied.
        AccidentLogin.dataStore.beginEdit();
        AccidentLogin.dataStore.putString("UIsLoginFlag", "N");
        AccidentLogin.dataStore.putString("UUserInfo", "");
        AccidentLogin.dataStore.putString("UohterUserName", "");
        AccidentLogin.dataStore.putString("Upassword", "");
        AccidentLogin.dataStore.commit();
        ((CustomApplication) this.accidentLogin.getApplication()).setUserInfo((CustomerInfo) null);
        // When flag2 is "launcher2", LauncherTabHostActivity starts with FLAG_ACTIVITY_CLEAR_TOP
        // and refreshView is skipped. Otherwise the activity stays open and redraws.
        if ("launcher2".equals(this.accidentLogin.flag2)) {
            Intent intent = new Intent();
            intent.setClass(this.accidentLogin, LauncherTabHostActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.accidentLogin.startActivity(intent);
            return;
        }
        this.accidentLogin.refreshView();
    }
}
