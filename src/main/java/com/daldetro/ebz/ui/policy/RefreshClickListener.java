/*
 * Click handler that runs a new CaptchaTask for frequencyView and the activity, passing one
 * empty-string argument.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.common.task.CaptchaTask;

class RefreshClickListener
    implements android.view.View.OnClickListener
{
    final PolicyMtnMdfItrvlStep1Activity activity;

    RefreshClickListener(PolicyMtnMdfItrvlStep1Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        (new CaptchaTask(activity.frequencyView, activity)).execute(new String[] {
            ""
        });
    }
}
