/*
 * Opens a DatePickerDialog anchored to the tapped view and seeded with the current end-date text.
 * The chosen date comes back through PolicyFlowSecondFieldCallback.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.ui.dialog.DatePickerDialog;

class PolicyFlowSecondFieldClickListener implements View.OnClickListener {

    final PolicyFlowInfoActivity activity;

    PolicyFlowSecondFieldClickListener(PolicyFlowInfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        new DatePickerDialog(this.activity, view, new PolicyFlowSecondFieldCallback(this), this.activity.endDateView.getText().toString()).show();
    }
}
