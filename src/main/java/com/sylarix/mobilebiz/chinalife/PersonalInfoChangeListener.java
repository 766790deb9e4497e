/*
 * Opens PersonalInfoChange to complete the profile and waits for its result.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class PersonalInfoChangeListener implements View.OnClickListener {

  final AccidentLogin login;

  PersonalInfoChangeListener(AccidentLogin login) {
    this.login = login;
  }

  @Override
  public void onClick(View v) {
    // 完善个人资料
    Intent intent = new Intent(login, PersonalInfoChange.class);
    intent.putExtra("title", "个人资料修改");
    intent.putExtra("CompletionInfo", true);
    // The request code is the R.string.app_name resource id, so the result comes back to the login
    // screen under that value.
    login.startActivityForResult(intent, R.string.app_name);
  }
}
