package com.daldetro.ebz.ui.claim;

/**
 * Shows or hides the bank account fields depending on the chosen payment type.
 */
class AccidentPaymentTypeCallback implements com.daldetro.ebz.ui.dialog.StringSelectCallback {
    final ClaimAccidentInfoActivity activity;

    AccidentPaymentTypeCallback(ClaimAccidentInfoActivity claimaccidentinfoactivity)
    {
        activity = claimaccidentinfoactivity;
    }

    @Override
    public void onStringSelected(String s)
    {
        activity.paymentView.setText(s);
        // Only this exact string shows the account rows; any other choice hides all three rows.
        if("\u94F6\u884C\u8F6C\u8D26".equals(s))
        {
            activity.accountSection.setVisibility(0);
            activity.bankAccountRow.setVisibility(0);
            activity.paymentRow.setVisibility(0);
            return;
        } else
        {
            activity.accountSection.setVisibility(8);
            activity.bankAccountRow.setVisibility(8);
            activity.paymentRow.setVisibility(8);
            return;
        }
    }
}
