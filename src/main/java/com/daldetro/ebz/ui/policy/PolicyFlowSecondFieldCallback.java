/*
 * Receives the date chosen in the end-date picker and writes it straight into the flow screen's
 * endDateView, replacing the previous text without any checks.
 */
package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.ui.dialog.OnTextSelectedListener;

class PolicyFlowSecondFieldCallback implements OnTextSelectedListener {

    final PolicyFlowSecondFieldClickListener listener;

    PolicyFlowSecondFieldCallback(PolicyFlowSecondFieldClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void select(String date) {
        this.listener.activity.endDateView.setText(date);
    }
}
