/*
 * Dialog button handler that takes the real name typed into the dialog's EditText and retries the
 * accLogin request with it.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.widget.EditText;

import com.sylarix.mobile.util.DialogUtils;

class RealNameDialogListener implements DialogInterface.OnClickListener {

  private final EditText input;
  final AccidentRegiest1 register;

  RealNameDialogListener(AccidentRegiest1 register, EditText input) {
    this.register = register;
    this.input = input;
  }

  @Override
  public void onClick(DialogInterface dlg, int sumthin) {
    // 将真实姓名随登录请求发送到服务器
    register.realName = input.getText().toString();
    // An empty name only shows an error. Otherwise the request carries UserName, the current
    // password, RealName and isRelation Y.
    if ("".equals(register.realName)) {
      DialogUtils.showError(register, "请输入真实姓名");
    } else {
      register.runTableRequest(
          1,
          "accident",
          "accLogin",
          new String[][]{{"UserName", register.userName}, {"Password", register.passwordInput.getText()},
              {"RealName", register.realName}, {"isRelation", "Y"}});
    }
  }
}
