/*
 * Opens PersonalOtherInfoChange in password mode (Index 4, title 密码修改) for the customer named in a
 * server response captured at construction.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

import com.sylarix.mobile.net.ApiResult;

class PasswordChangeListener implements View.OnClickListener {

  private final ApiResult response;
  final AccidentLogin login;

  PasswordChangeListener(AccidentLogin login, ApiResult response) {
    this.login = login;
    this.response = response;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent();
    intent.setClass(login, PersonalOtherInfoChange.class);
    intent.putExtra("Index", 4);
    intent.putExtra("title", "密码修改");
    // optString yields an empty string when CustomerID is absent, so the screen still opens
    // without an ID.
    intent.putExtra("CustomerID", response.getDataObject().optString("CustomerID"));
    login.startActivity(intent);
  }
}
