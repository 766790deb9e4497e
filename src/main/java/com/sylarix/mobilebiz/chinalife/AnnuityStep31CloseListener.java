/*
 * Closes the AnnuityPStep3_1 screen when the view is clicked, which returns to the activity below
 * it on the back stack.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.view.View.OnClickListener;

class AnnuityStep31CloseListener implements OnClickListener
{
    final AnnuityPStep3_1 activity;

    AnnuityStep31CloseListener(AnnuityPStep3_1 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
