/*
 * Belongs to FanxiqianCheckActivity rather than the charge screen. A click opens a
 * DatePickerDialog anchored on the clicked view, and FillBankNoCallback receives the chosen value
 * for bankNumberView.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.text.TextUtils;
import android.view.View;

import com.daldetro.ebz.ui.dialog.DatePickerDialog;

/**
 * <p>点击后弹出输入框，以当前文本作为初始值</p>
 */
class RefundTextInputListener implements View.OnClickListener {
    // 归属于哪一类Activity
    final FanxiqianCheckActivity activity;

    RefundTextInputListener(final FanxiqianCheckActivity parent) {
        activity = parent;
    }


    @Override
    public void onClick(final View v) {
        // An empty bankNumberView passes null as the initial value, and otherwise its current text
        // is passed.
        new DatePickerDialog(activity, v, new FillBankNoCallback(this),
                TextUtils.isEmpty(activity.bankNumberView.getText().toString()) ? null
                        : activity.bankNumberView.getText().toString()).show();
    }
}
