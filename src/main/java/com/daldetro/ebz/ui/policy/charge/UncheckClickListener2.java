/*
 * Unchecks optionCheckBox. setChecked calls any attached change listener only when the state
 * really changes.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

class UncheckClickListener2 implements View.OnClickListener {

    final PolicyMtnManQieaActivity activity;

    UncheckClickListener2(PolicyMtnManQieaActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.optionCheckBox.setChecked(false);
    }
}
