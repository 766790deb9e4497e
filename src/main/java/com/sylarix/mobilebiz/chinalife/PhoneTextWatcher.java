/*
 * Watches the registration mobile field and hides the shared errorLabel as soon as the field
 * becomes empty.
 */
package com.sylarix.mobilebiz.chinalife;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 手机号码输入框文字变化监听器
 */
class PhoneTextWatcher implements TextWatcher {

  private CharSequence text;
  final AccidentLogin login;

  PhoneTextWatcher(AccidentLogin login) {
    this.login = login;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Reads the field through registerMobileInput rather than the Editable. Non-empty text never
    // changes the label here; that is left to the focus listeners.
    if ("".equals(login.registerMobileInput.getText())) {
      login.errorLabel.setVisibility(View.GONE);
      login.errorLabel.setText("");
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Keeps the latest sequence passed in.
    text = s;
  }
}
