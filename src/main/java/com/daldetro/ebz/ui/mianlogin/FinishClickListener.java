/*
 * Closes the MianPolicyDetailCodeActivity it holds by calling finish when the attached view is
 * clicked.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

class FinishClickListener implements android.view.View.OnClickListener {
  final MianPolicyDetailCodeActivity activity;

  FinishClickListener(MianPolicyDetailCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
