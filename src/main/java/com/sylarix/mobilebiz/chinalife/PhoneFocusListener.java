/*
 * Focus listener for the registration mobile field that mirrors CodeFocusListener. It manages the
 * field's clear icon and shares errorLabel with the code field. Leaving the field validates the
 * number with InputValidator.isValidMobile, while entering it replaces any mobile error with the
 * state of the code field.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.util.InputValidator;

/**
 * 手机号码输入框焦点变化监听器
 */
class PhoneFocusListener implements View.OnFocusChangeListener {

  final AccidentLogin login;

  PhoneFocusListener(AccidentLogin login) {
    this.login = login;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // Losing focus hides the clear icon whatever the content. An empty field leaves the label
    // untouched.
    if (!hasFocus) {
      // 隐藏清除输入内容按钮
      login.registerMobileInput.getEditText().setCompoundDrawablesWithIntrinsicBounds(null, null,
          null, null);
      login.registerMobileInput.getEditText().setClearButtonEnabled(false);
      if (!"".equals(login.registerMobileInput.getText())) {
        if (!InputValidator.isValidMobile(login.registerMobileInput
            .getText())) {
          login.errorLabel.setVisibility(View.VISIBLE);
          login.errorLabel.setText("手机号不正确");
        } else {
          login.errorLabel.setVisibility(View.GONE);
          login.errorLabel.setText("");
        }
      }
    } else {
      // On focus, the clear icon is shown only for non-empty text.
      if (!"".equals(login.registerMobileInput.getText())) {
        login.registerMobileInput.getEditText().setCompoundDrawablesWithIntrinsicBounds(null, null,
            login.getResources().getDrawable(R.drawable.icon_clear), null);
        login.registerMobileInput.getEditText().setClearButtonEnabled(true);
      } else {
        login.registerMobileInput.getEditText().setCompoundDrawablesWithIntrinsicBounds(null, null,
            null, null);
        login.registerMobileInput.getEditText().setClearButtonEnabled(false);
      }
      // For example, returning to an invalid number with an empty code field hides 手机号不正确, because
      // only the code is checked here. A code that differs from verifyCode shows 验证码不正确 instead.
      if (!"".equals(login.registerCodeInput.getText())) {
        if (!login.registerCodeInput.getText().equals(login.verifyCode)) {
          login.errorLabel.setVisibility(View.VISIBLE);
          login.errorLabel.setText("验证码不正确");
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
