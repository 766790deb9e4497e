/*
 * Listener for the button of the error dialog shown by HuanKuanCallback; its click does nothing.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

/**
 * 确认关闭监听器
 */
class RetryDismissClickListener implements android.view.View.OnClickListener {

    /**
     * Link back to the callback that built the dialog; onClick does not read it.
     */
    final HuanKuanCallback owner;

    RetryDismissClickListener(HuanKuanCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
