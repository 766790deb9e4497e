/*
 * Logs the user out. It clears the stored login flag and credentials, drops the in-memory user
 * info, and then either returns to the launcher tabs or redraws the login screen.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;

class LogoutClickListener2 implements View.OnClickListener {

  final AccidentLogin login;

  LogoutClickListener2(AccidentLogin login) {
    this.login = login;
  }

  @Override
  public void onClick(View view) {
    com.calnenix.mobile.analytics.h.o();

    // All four keys are written in one edit and applied by commit. UIsLoginFlag becomes N and the
    // other three become empty strings.
    AccidentLogin.dataStore.beginEdit();
    AccidentLogin.dataStore.putString("UIsLoginFlag", "N");
    AccidentLogin.dataStore.putString("UUserInfo", "");
    AccidentLogin.dataStore.putString("UohterUserName", "");
    AccidentLogin.dataStore.putString("Upassword", "");
    AccidentLogin.dataStore.commit();
    ((CustomApplication) login.getApplication()).setUserInfo((CustomerInfo) null);
    // Only a flag2 of "launcher2" jumps to LauncherTabHostActivity. CLEAR_TOP closes any
    // activities above an existing instance in the task.
    if ("launcher2".equals(login.flag2)) {
      Intent intent = new Intent();
      intent.setClass(login, LauncherTabHostActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      login.startActivity(intent);
    } else {
      login.refreshView();
    }
  }
}
