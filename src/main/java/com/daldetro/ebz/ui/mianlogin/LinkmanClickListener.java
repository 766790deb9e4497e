/*
 * Opens MianlinkmanActivity from the MianLoginActivity it holds on each click; the login activity
 * is not finished here.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.content.Intent;
import android.view.View;

class LinkmanClickListener implements android.view.View.OnClickListener {
  final MianLoginActivity activity;

  LinkmanClickListener(MianLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(activity, MianlinkmanActivity.class);
    activity.startActivity(intent);
  }
}
