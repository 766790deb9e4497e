/*
 * Opens RegisterStepOneActivity on click after setting the static MyApplication.retryCount to 1;
 * the current screen is not finished.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.app.MyApplication;
import com.daldetro.ebz.ui.loginandregister.RegisterStepOneActivity;

class RegisterClickListener implements android.view.View.OnClickListener {
  final MianHuankuanStepOneActivity activity;

  RegisterClickListener(MianHuankuanStepOneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // retryCount is static application state, so any code that reads it after this click sees 1.
    MyApplication.retryCount = 1;
    Intent intent = new Intent(activity, RegisterStepOneActivity.class);
    activity.startActivity(intent);
  }
}
