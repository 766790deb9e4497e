/*
 * Click handler that forwards the click to the activity's submit method with no checks of its own.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

class VerifyClickListener implements View.OnClickListener
{
    final PolicyMtnHldCustInfoStepOneActivity activity;

    VerifyClickListener(PolicyMtnHldCustInfoStepOneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.submit();
    }
}
