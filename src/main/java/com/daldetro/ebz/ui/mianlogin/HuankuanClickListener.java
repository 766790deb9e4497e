/*
 * Opens MianHuankuanStepOneActivity from the MianLoginActivity it holds on each click; the login
 * activity is not finished here.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.content.Intent;
import android.view.View;

class HuankuanClickListener implements android.view.View.OnClickListener {
  final MianLoginActivity activity;

  HuankuanClickListener(MianLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(activity, MianHuankuanStepOneActivity.class);
    activity.startActivity(intent);
  }
}
