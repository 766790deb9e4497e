/*
 * Click listener for AnnuityPStep2 that takes clicks without any action, since onClick has an
 * empty body.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.view.View.OnClickListener;

class NoOpClickListener2 implements OnClickListener
{
    @SuppressWarnings("unused")
    final AnnuityPStep2 activity;

    NoOpClickListener2(AnnuityPStep2 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
    }
}
