/*
 * Shows the picked payment type and switches the account-related parts of the claim form with it:
 * one fixed label shows the account section, bank account row and payment row, and any other value
 * hides all three.
 */
package com.daldetro.ebz.ui.claim;

import android.view.View;

class AccidentPaymentTypeCallback implements com.daldetro.ebz.ui.dialog.StringSelectCallback {
    final ClaimAccidentInfoActivity activity;

    AccidentPaymentTypeCallback(ClaimAccidentInfoActivity claimAccidentInfoActivity)
    {
        activity = claimAccidentInfoActivity;
    }

    @Override
    public void onStringSelected(String s)
    {
        activity.paymentView.setText(s);
        // Comparing on the constant means a null pick takes the hiding branch instead of throwing;
        // GONE rather than INVISIBLE also frees the hidden rows' layout space.
        if("\u94F6\u884C\u8F6C\u8D26".equals(s))
        {
            activity.accountSection.setVisibility(View.VISIBLE);
            activity.bankAccountRow.setVisibility(View.VISIBLE);
            activity.paymentRow.setVisibility(View.VISIBLE);
            return;
        } else
        {
            activity.accountSection.setVisibility(View.GONE);
            activity.bankAccountRow.setVisibility(View.GONE);
            activity.paymentRow.setVisibility(View.GONE);
            return;
        }
    }
}
