/*
 * Focus listener for the login screen's verification code field that controls the field's clear
 * icon and the shared errorLabel. One label serves both the code and mobile fields. Leaving the
 * code field validates the code, and entering it re-checks the mobile number, so the label shows
 * the state of the other field.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.util.InputValidator;

/**
 * 验证码输入框焦点变化监听器
 */
class CodeFocusListener implements View.OnFocusChangeListener {

  final AccidentLogin login;

  CodeFocusListener(AccidentLogin login) {
    this.login = login;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // On losing focus, the clear icon is removed. For non-empty input, the code is compared with
    // login.verifyCode using exact, case-sensitive String.equals.
    if (!hasFocus) {
      // 隐藏清除输入内容按钮
      login.registerCodeInput.getEditText().setCompoundDrawablesWithIntrinsicBounds(null, null,
          null, null);
      login.registerCodeInput.getEditText().setClearButtonEnabled(false);
      // An empty code field leaves errorLabel as it was.
      if (!"".equals(login.registerCodeInput.getText())) {
        if (!login.registerCodeInput.getText().equals(login.verifyCode)) {
          login.errorLabel.setVisibility(View.VISIBLE);
          login.errorLabel.setText("验证码不正确");
        } else {
          login.errorLabel.setVisibility(View.GONE);
          login.errorLabel.setText("");
        }
      }
    } else {
      // On gaining focus, the clear icon appears only when there is text to clear.
      if (!"".equals(login.registerCodeInput.getText())) {
        login.registerCodeInput.getEditText().setCompoundDrawablesWithIntrinsicBounds(null, null,
            login.getResources().getDrawable(R.drawable.icon_clear), null);
        login.registerCodeInput.getEditText().setClearButtonEnabled(true);
      } else {
        login.registerCodeInput.getEditText().setCompoundDrawablesWithIntrinsicBounds(null, null,
            null, null);
        login.registerCodeInput.getEditText().setClearButtonEnabled(false);
      }
      // A number that fails isValidMobile shows 手机号不正确. An empty number hides the label, which
      // also discards any earlier code error.
      if (!"".equals(login.registerMobileInput.getText())) {
        if (!InputValidator.isValidMobile(login.registerMobileInput.getText())) {
          login.errorLabel.setVisibility(View.VISIBLE);
          login.errorLabel.setText("手机号不正确");
        } else {
          login.errorLabel.setVisibility(View.GONE);
          login.errorLabel.setText("");
        }
      } else {
        login.errorLabel.setVisibility(View.GONE);
        login.errorLabel.setText("");
      }
    }
  }
}
