/*
 * Starts registration. It clears the referral field, then sends registerUser (id 0) to accidentNew
 * with the mobile number and current password.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {

  final AccidentRegiest1 register;

  RegisterClickListener(AccidentRegiest1 register) {
    this.register = register;
  }

  /**
   * ReferralCode and SalesManType are sent as empty strings, not taken from register.salesManType
   * or the referral field.
   */
  @Override
  public void onClick(View v) {
    register.referralInput.setText("");
    // 启动注册请求
    register.runTableRequest(
        0,
        "accidentNew",
        "registerUser",
        new String[][]{{"PhoneNum", register.mobileNumber}, {"Password", register.passwordInput.getText()},
            {"ReferralCode", ""}, {"SalesManType", ""}});
  }

}
