package com.daldetro.ebz.ui.policy.change;

import android.view.View;

/**
 * Cancel button of the delete dialog; it only dismisses.
 */
class NoOpClickListener implements android.view.View.OnClickListener {
    final DeleteBankInfoClickListener parent;

    NoOpClickListener(DeleteBankInfoClickListener deleteBankInfoClickListener) {
        this.parent = deleteBankInfoClickListener;
    }

    @Override
    public void onClick(View arg0) {
        // 取消：不做任何操作
    }
}
