/*
 * Finishes CheungStep1 after a click by posting a FinishActivityRunnable to a new Handler, so
 * finish runs only after the current click handling has returned.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 延时结束Activity
 */
class DelayedFinishClickListener implements OnClickListener
{
    final CheungStep1 activity;

    DelayedFinishClickListener(CheungStep1 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        new Handler().post(new FinishActivityRunnable(this));
    }
}
