/*
 * Shows a two-button confirmation before unbinding the policy at index. The dialog is given an
 * UnbindActionClickListener for that index and a CancelClickListener, whose click does nothing.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.common.util.DialogUtils;

/**
 * 解除绑定确认点击监听器
 */
class UnbindConfirmClickListener implements View.OnClickListener {

    final PolicyListAdapter adapter;
    /**
     * Passed on unchanged to UnbindActionClickListener, which reads the policy at this position.
     */
    private final int index;

    UnbindConfirmClickListener(PolicyListAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }
    @Override
    public void onClick(View v) {
        DialogUtils.showTwoButtonDialog(adapter.activity, "确定解除绑定保单?",
                new UnbindActionClickListener(this, index),
                new CancelClickListener(this));
    }
}
