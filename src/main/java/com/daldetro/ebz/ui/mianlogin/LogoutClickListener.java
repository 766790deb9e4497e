/*
 * Logs the user out on click by clearing the stored UserInfo and the user token in AppContext. It
 * then opens LoginManagerActivityGroup and finishes the current screen.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.ui.loginandregister.LoginManagerActivityGroup;
import com.daldetro.ebz.model3.UserInfo;

class LogoutClickListener implements android.view.View.OnClickListener {
  final MianHuankuanStepOneActivity activity;

  LogoutClickListener(MianHuankuanStepOneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    AppContext.setUserInfo((UserInfo) null);
    AppContext.userToken = "";
    Intent intent = new Intent(activity, LoginManagerActivityGroup.class);
    activity.startActivity(intent);
    // The current screen is finished after the login screen is started, so it does not stay open
    // beneath it.
    activity.finish();
  }
}
