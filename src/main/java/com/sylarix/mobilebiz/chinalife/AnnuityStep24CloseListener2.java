/*
 * Closes the AnnuityPStep2_4 screen when the view is clicked, which returns to the activity below
 * it on the back stack.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.view.View.OnClickListener;

class AnnuityStep24CloseListener2 implements OnClickListener
{

    final AnnuityPStep2_4 activity;

    AnnuityStep24CloseListener2(AnnuityPStep2_4 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
