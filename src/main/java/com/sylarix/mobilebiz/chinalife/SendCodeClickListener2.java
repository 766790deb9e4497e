/*
 * Requests a dynamic code for the login screen's mobileInput after checking the number.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;

class SendCodeClickListener2 implements View.OnClickListener {

  final AccidentLogin login;

  SendCodeClickListener2(AccidentLogin login) {
    this.login = login;
  }

  @Override
  public void onClick(View v) {
    // Empty input and invalid numbers each show their own error dialog. Only a number that passes
    // isValidMobile sends getDynamicCode (id 14) with an empty Type and isRelation Y.
    if ("".equals(login.mobileInput.getText())) {
      DialogUtils.showError(login, "手机号码不能为空！");
    } else if (!InputValidator.isValidMobile(login.mobileInput.getText())) {
      DialogUtils.showError(login, "请输入正确的手机号码");
    } else {
      login.runTableRequest(14, "accident", "getDynamicCode", new String[][]{{"Type", ""},
          {"Mobile", login.mobileInput.getText()}, {"isRelation", "Y"}});
    }
  }
}
