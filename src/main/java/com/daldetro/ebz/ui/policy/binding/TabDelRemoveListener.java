package com.daldetro.ebz.ui.policy.binding;

import android.view.View;

import com.daldetro.ebz.common.util.DialogUtils;

/**
 * Unbind button handler. It opens a two-button confirmation dialog, wiring TabDelConfirmListener
 * with this row's position to one button and TabDelCancelListener to the other.
 */
class TabDelRemoveListener implements View.OnClickListener {
   final TabDelAdapter adapter;
   private final int position;

   TabDelRemoveListener(TabDelAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View v) {
      DialogUtils.showTwoButtonDialog(this.adapter.activity, "确定解除绑定保单?", new TabDelConfirmListener(this, this.position), new TabDelCancelListener(this));
   }
}
