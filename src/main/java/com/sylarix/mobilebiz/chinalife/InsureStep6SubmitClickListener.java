/*
 * On submit, clears the cached policy data for the step's insurance, then opens the launcher in a
 * new task.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.view.View.OnClickListener;

class InsureStep6SubmitClickListener implements OnClickListener
{
    final InsureStep6 step;

    InsureStep6SubmitClickListener(InsureStep6 step)
    {
        super();
        this.step = step;
    }

    @Override
    public void onClick(View view)
    {
        InsureFlowHelper.resetPolicyCache(step, step.insurance);
        InsureFlowHelper.openLauncherNewTask(step);
    }

}
