/*
 * Confirm-dialog button handler that sends the same accLogin request as LoginClickListener. It
 * reaches the register screen through its parent ResultDialogClickListener.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class LoginAfterDialogListener implements View.OnClickListener {

  final ResultDialogClickListener parent;

  LoginAfterDialogListener(ResultDialogClickListener parent) {
    this.parent = parent;
  }

  /**
   * The password is read from the field at click time, not when the dialog was built.
   */
  @Override
  public void onClick(View view) {
    // 发送登录请求，并设isRelation字段为Y
    parent.register.runTableRequest(
        1,
        "accident",
        "accLogin",
        new String[][] {
            {"UserName", parent.register.userName},
            {"Password", parent.register.passwordInput.getText()},
            {"isRelation", "Y"}
        });
  }
}
