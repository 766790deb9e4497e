/*
 * Cancel button of the hotline dial dialog. Clicking it runs no code; the parent is only stored.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

/** 拨打热线取消按钮点击 */
class CancelClickListener implements View.OnClickListener {
    final DialHotlineClickListener parent;
    CancelClickListener(DialHotlineClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(View v) {
    }
}
