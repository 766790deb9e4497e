/*
 * Click handler that closes the step-one customer info screen by finishing the activity it was
 * built with.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
    final PolicyMtnHldCustInfoStepOneActivity activity;

    BackClickListener(PolicyMtnHldCustInfoStepOneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
