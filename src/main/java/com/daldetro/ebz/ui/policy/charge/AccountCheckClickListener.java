/*
 * On a click, switches the screen from the bank-account list to the wallet option, but only when
 * optionCheckBox is checked.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

class AccountCheckClickListener implements View.OnClickListener {

    final PolicyMtnManQieaActivity activity;

    AccountCheckClickListener(PolicyMtnManQieaActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.optionCheckBox.isChecked()) {
            // Clearing agreeCheckBox and hiding the list and submit button undoes what
            // AccountTypeToggleListener shows. optionCheckBox is then set checked again.
            activity.agreeCheckBox.setChecked(false);
            activity.itemContainer.setVisibility(View.GONE);
            activity.submitButton.setVisibility(View.GONE);
            activity.optionCheckBox.setChecked(true);
            // Starts a new wallet query through the activity's static queryPurse, passing true.
            PolicyMtnManQieaActivity.queryPurse(activity, true);
        }
    }
}
