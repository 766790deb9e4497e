/*
 * Sends an accLogin request (id 1) with the register screen's userName, the current password text
 * and isRelation Y.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class LoginClickListener implements View.OnClickListener {

  final AccidentRegiest1 register;

  LoginClickListener(AccidentRegiest1 register) {
    this.register = register;
  }

  /**
   * Nothing is validated here; empty fields are sent as they are.
   */
  @Override
  public void onClick(View v) {
    // 调用登录接口，并设isRelation字段为Y
    register.runTableRequest(
        1,
        "accident",
        "accLogin",
        new String[][]{{"UserName", register.userName}, {"Password", register.passwordInput.getText()},
            {"isRelation", "Y"}});
  }
}
