/*
 * Handles the buttons of a step-seven dialog: the policy cache is cleared first either way. The
 * positive button then opens the launcher in a new task, and any other button opens it through
 * openLauncherWithCall.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;

class InsureStep7DialogListener implements android.content.DialogInterface.OnClickListener
{
    final InsureStep7 step;

    InsureStep7DialogListener(InsureStep7 step)
    {
        super();
        this.step = step;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        InsureFlowHelper.resetPolicyCache(step, step.insureInfo);

        if (which == DialogInterface.BUTTON_POSITIVE)
        {
            InsureFlowHelper.openLauncherNewTask(step);
        }
        else
        {
            InsureFlowHelper.openLauncherWithCall(step);
        }
    }

}
