package com.daldetro.ebz.ui.policy.charge;

import com.daldetro.ebz.ui.dialog.OnTextSelectedListener;

/**
 * Puts the selected date into bankNumberView and unchecks exemptCheckBox, so the two inputs do not stay
 * active together.
 */
class FillBankNoCallback implements OnTextSelectedListener {
    final RefundTextInputListener owner;

    FillBankNoCallback(RefundTextInputListener owner) {
        this.owner = owner;
    }

    @Override
    public void select(String value) {
        this.owner.activity.bankNumberView.setText(value);
        this.owner.activity.exemptCheckBox.setChecked(false);
    }
}
