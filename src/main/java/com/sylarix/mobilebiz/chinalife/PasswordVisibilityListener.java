/*
 * Toggle for the login password field, driven by spareFlag1 and reflected in getCodeButton's eye
 * or closed-eye background.
 */
package com.sylarix.mobilebiz.chinalife;

import android.text.InputType;
import android.view.View;

class PasswordVisibilityListener implements View.OnClickListener {

  final AccidentLogin login;

  PasswordVisibilityListener(AccidentLogin login) {
    this.login = login;
  }

  @Override
  public void onClick(View v) {
    // When spareFlag1 is true, it calls setVerify(View.GONE), shows closeeye and then clears the
    // flag.
    if (login.spareFlag1) {
      login.passwordInput.setVerify(View.GONE);
      login.passwordInput.getEditText().setSelection(login.passwordInput.getText().length());
      login.getCodeButton.setBackgroundResource(R.drawable.closeeye);
      login.spareFlag1 = false;
    } else {
      // Otherwise it masks the input as a text password, shows eye and sets the flag. In both
      // branches the caret is moved after the last character.
      login.passwordInput.getEditText().setInputType(
          InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      login.passwordInput.getEditText()
          .setSelection(login.passwordInput.getText().length());
      login.getCodeButton.setBackgroundResource(R.drawable.eye);
      login.spareFlag1 = true;
    }
  }
}
