/*
 * Opens a DatePickerDialog anchored to the tapped view and seeded with the current start-date
 * text. The chosen date comes back through PolicyFlowFirstFieldCallback.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.ui.dialog.DatePickerDialog;

class PolicyFlowFirstFieldClickListener implements View.OnClickListener {
    final PolicyFlowInfoActivity activity;

    PolicyFlowFirstFieldClickListener(PolicyFlowInfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        new DatePickerDialog(this.activity, view, new PolicyFlowFirstFieldCallback(this), this.activity.startDateView.getText().toString()).show();

    }
}
