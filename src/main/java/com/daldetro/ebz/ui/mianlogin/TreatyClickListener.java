/*
 * Opens NewEclientTreatyActivity from MianHuankuanStepOneActivity on click, passing no extras and
 * not finishing the current screen.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.ui.loginandregister.NewEclientTreatyActivity;

class TreatyClickListener implements android.view.View.OnClickListener {
  final MianHuankuanStepOneActivity activity;

  TreatyClickListener(MianHuankuanStepOneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(activity, NewEclientTreatyActivity.class);
    activity.startActivity(intent);
  }
}
