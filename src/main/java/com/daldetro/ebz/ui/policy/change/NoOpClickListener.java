/*
 * Click listener that ignores every click. It can be built from a PolicyChangeActivity, or from a
 * DeleteBankInfoClickListener, which leaves activity null.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final PolicyChangeActivity activity;

    NoOpClickListener(PolicyChangeActivity activity) {
        this.activity = activity;
    }

    /** 删除对话框的取消键：只关闭对话框 */
    NoOpClickListener(DeleteBankInfoClickListener parent) {
        this.activity = null;
    }

    @Override
    public void onClick(View view) {
        // Intentionally does nothing.
    }
}
