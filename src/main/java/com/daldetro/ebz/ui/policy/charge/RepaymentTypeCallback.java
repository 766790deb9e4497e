/*
 * Applies the repayment item chosen in the picker. "还本息和" copies principalText into
 * repayAmountText, any other choice copies interestDueText, and the chosen label then goes into
 * repayItemText.
 */
package com.daldetro.ebz.ui.policy.charge;

import com.daldetro.ebz.ui.dialog.StringSelectCallback;

class RepaymentTypeCallback implements StringSelectCallback {
    final RepaymentTypeClickListener parent;

    RepaymentTypeCallback(final RepaymentTypeClickListener parent) {
        this.parent = parent;
    }


    @Override
    public void onStringSelected(final String selectedString) {
        // For example, picking "仅还利息" takes the else branch, so repayAmountText shows
        // interestDueText's value.
        if (selectedString.equals("还本息和")) {
            parent.activity.repayAmountText.setText(parent.activity.principalText
                    .getText().toString());
        } else {
            parent.activity.repayAmountText.setText(parent.activity.interestDueText
                    .getText().toString());
        }
        parent.activity.repayItemText.setText(selectedString);
    }
}
