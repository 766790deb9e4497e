/*
 * Opens the launcher in a new task when clicked; unlike the step six, seven and nine listeners, it
 * does not clear the policy cache first.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.view.View.OnClickListener;

class InsureStep8ClickListener implements OnClickListener
{
    final InsureStep8 step;

    InsureStep8ClickListener(InsureStep8 step)
    {
        super();
        this.step = step;
    }

    @Override
    public void onClick(View view)
    {
        InsureFlowHelper.openLauncherNewTask(step);
    }

}
