/*
 * Cancel handler for the unbind prompt. It does nothing, so the policy stays bound and the list is
 * unchanged.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.view.View;

class TabDelCancelListener implements View.OnClickListener {
   final TabDelRemoveListener parent;

   TabDelCancelListener(TabDelRemoveListener parent) {
      this.parent = parent;
   }

   @Override
   public void onClick(View v) {
      // no-op
   }
}
