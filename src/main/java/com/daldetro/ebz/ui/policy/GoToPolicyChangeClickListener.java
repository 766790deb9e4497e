/*
 * Click handler that passes navigation to ActivityNavigator.navigate, with PolicyChangeActivity as
 * the target and the step-three and step-one activity classes as further arguments.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.ui.policy.change.PolicyChangeActivity;

class GoToPolicyChangeClickListener
    implements android.view.View.OnClickListener
{

    final PolicyMtnHldCustInfoStepThreeActivity activity;

    GoToPolicyChangeClickListener(PolicyMtnHldCustInfoStepThreeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        ActivityNavigator.navigate(activity, PolicyChangeActivity.class,
            PolicyMtnHldCustInfoStepThreeActivity.class, PolicyMtnHldCustInfoStepOneActivity.class);
    }
}
