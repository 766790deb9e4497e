/*
 * Consumes clicks on a finance-screen view with no action; the held activity is not read.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class FinanceNoopListener implements View.OnClickListener {
    final PensionFinanceActivity activity;

    FinanceNoopListener(PensionFinanceActivity pensionFinanceActivity) {
        activity = pensionFinanceActivity;
    }

    public void onClick(View view) {
    }
}
