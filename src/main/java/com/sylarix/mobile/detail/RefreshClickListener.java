/*
 * Click handler for the account page's refresh button; a click runs the fragment's
 * payment-password check and does not re-query the account.
 */
package com.sylarix.mobile.detail;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final IntegralAccountFragment owner;

    RefreshClickListener(IntegralAccountFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        owner.checkPaymentPassword();
    }
}
