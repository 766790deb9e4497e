/*
 * Puts the picked date into startDateText. SubmitPaymentClickListener later saves it to
 * GlobalStore.
 */
package com.daldetro.ebz.ui.policy.charge;

import com.daldetro.ebz.ui.dialog.OnTextSelectedListener;

class PickTextDialogCallback implements OnTextSelectedListener {
    final PickTextDialogClickListener owner;
    PickTextDialogCallback(PickTextDialogClickListener owner){
        this.owner = owner;
    }
    @Override
    public void select(final String timeFormat) {
        owner.activity.startDateText.setText(timeFormat);
    }
}
