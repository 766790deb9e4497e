package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class FinanceNoopListener implements View.OnClickListener {
    /**
     * Held but not used. Clicks attached to this listener do nothing.
     */
    final PensionFinanceActivity activity;

    FinanceNoopListener(PensionFinanceActivity pensionfinanceactivity) {
        activity = pensionfinanceactivity;
    }

    public void onClick(View view) {
    }
}
