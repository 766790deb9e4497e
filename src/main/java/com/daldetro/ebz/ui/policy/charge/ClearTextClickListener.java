/*
 * While longTermCheckBox is checked, a click clears endDateText and invalidates contactLayout so
 * it is redrawn.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {
    final PolicyMtnManQieaActivity activity;
    ClearTextClickListener(PolicyMtnManQieaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.longTermCheckBox.isChecked()){
            activity.endDateText.setText("");
            activity.contactLayout.invalidate();
        }
    }
}
