/*
 * Opens the AccidentGetPwd screen from the login screen with no extras. The login screen is not
 * finished, so pressing back returns to it.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class ForgotPasswordClickListener implements View.OnClickListener {

  final AccidentLogin login;

  ForgotPasswordClickListener(AccidentLogin login) {
    this.login = login;
  }

  @Override
  public void onClick(View v) {
    // 忘记密码
    Intent intent = new Intent(login, AccidentGetPwd.class);
    login.startActivity(intent);
  }
}
