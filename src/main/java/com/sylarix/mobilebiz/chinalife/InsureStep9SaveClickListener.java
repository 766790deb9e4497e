/*
 * On save, clears the cached policy data for the step's insureInfo, then opens the launcher in a
 * new task.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.view.View.OnClickListener;

class InsureStep9SaveClickListener implements OnClickListener
{
    final InsureStep9 step;

    InsureStep9SaveClickListener(InsureStep9 step)
    {
        super();
        this.step = step;
    }

    @Override
    public void onClick(View view)
    {
        InsureFlowHelper.resetPolicyCache(step, step.insureInfo);
        InsureFlowHelper.openLauncherNewTask(step);
    }

}
