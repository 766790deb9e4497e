/*
 * Listener for the button of the error dialog shown by JieKuanCallback; its click does nothing.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

/**
 * 确认关闭监听器
 */
class DismissClickListener implements android.view.View.OnClickListener {

    final JieKuanCallback owner;

    DismissClickListener(JieKuanCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
