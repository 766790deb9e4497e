/*
 * Shows the ResultDesc of a captured server result in a confirm dialog whose button runs
 * LoginAfterDialogListener.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.util.DialogUtils;

import org.json.JSONObject;

class ResultDialogClickListener implements View.OnClickListener {

  private final JSONObject result;
  final AccidentRegiest1 register;

  ResultDialogClickListener(AccidentRegiest1 register, JSONObject result) {
    this.register = register;
    this.result = result;
  }

  @Override
  public void onClick(View v) {
    // optString gives an empty message when ResultDesc is missing. Passing this lets the button
    // handler reach register.
    DialogUtils.showConfirm(register, result.optString("ResultDesc"),
        new LoginAfterDialogListener(this));
  }
}
