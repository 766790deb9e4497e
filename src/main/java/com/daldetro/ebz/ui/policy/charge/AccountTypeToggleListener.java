/*
 * Switches between paying by bank account and the wallet option. Checking clears the wallet option
 * and shows the account list and submit button. Unchecking hides them.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;
import android.widget.CompoundButton;

class AccountTypeToggleListener implements CompoundButton.OnCheckedChangeListener {

    final PolicyMtnManQieaActivity activity;

    AccountTypeToggleListener(PolicyMtnManQieaActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.optionCheckBox.setChecked(false);
            // Debug print marking that the list is shown; the one in the else branch marks it
            // hidden.
            System.out.println("**显示");
            activity.itemContainer.setVisibility(View.VISIBLE);
            activity.submitButton.setVisibility(View.VISIBLE);
            // "-1" means no account is chosen. SubmitPaymentClickListener refuses to go on while
            // this value remains, so the user has to pick a row after switching.
            activity.selectedItemId = "-1";
            activity.refreshItems();
        } else {
            System.out.println("**隐藏");
            activity.itemContainer.setVisibility(View.GONE);
            activity.submitButton.setVisibility(View.GONE);
        }
    }
}
