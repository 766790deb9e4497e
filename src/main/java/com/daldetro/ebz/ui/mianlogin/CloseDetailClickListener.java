/*
 * Closes the MianPolicyDetail screen it was built with by calling finish on it when the view is
 * clicked.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

class CloseDetailClickListener implements android.view.View.OnClickListener {
  final MianPolicyDetail detail;

  CloseDetailClickListener(MianPolicyDetail detail) {
    this.detail = detail;
  }

  @Override
  public void onClick(View view) {
    detail.finish();
  }
}
