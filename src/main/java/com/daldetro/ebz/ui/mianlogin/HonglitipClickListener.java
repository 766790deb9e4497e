/*
 * Opens HonglitipAcitvity from the MianLoginActivity it holds on each click; the login activity is
 * not finished here.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.content.Intent;
import android.view.View;

class HonglitipClickListener implements android.view.View.OnClickListener {
  final MianLoginActivity activity;

  HonglitipClickListener(MianLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(activity, HonglitipAcitvity.class);
    activity.startActivity(intent);
  }
}
