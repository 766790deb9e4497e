/*
 * Receives the date chosen in the start-date picker and writes it straight into the flow screen's
 * startDateView, replacing the previous text without any checks.
 */
package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.ui.dialog.OnTextSelectedListener;

class PolicyFlowFirstFieldCallback implements OnTextSelectedListener {
    final PolicyFlowFirstFieldClickListener listener;

    PolicyFlowFirstFieldCallback(PolicyFlowFirstFieldClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void select(String date) {
        this.listener.activity.startDateView.setText(date);
    }
}
