/*
 * Opens MiancheckpolicyActivity from the MianLoginActivity it holds whenever the attached view is
 * clicked; the login activity is not finished here.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.content.Intent;
import android.view.View;

class CheckPolicyClickListener implements android.view.View.OnClickListener {
  final MianLoginActivity activity;

  CheckPolicyClickListener(MianLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(activity, MiancheckpolicyActivity.class);
    activity.startActivity(intent);
  }
}
