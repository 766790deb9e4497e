/*
 * Listener for the cancel button of the unbind confirmation dialog; its click does nothing.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

/**
 * 取消解绑点击监听器
 */
class CancelClickListener implements View.OnClickListener {

    /**
     * Link back to the confirmation listener; onClick does not read it.
     */
    final UnbindConfirmClickListener owner;

    CancelClickListener(UnbindConfirmClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 取消操作，无需处理
    }
}
