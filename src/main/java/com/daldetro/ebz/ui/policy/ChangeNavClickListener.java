/*
 * Click handler bound to a PolicyJiaoFeiPinCiCodeActivity that, on each click, passes
 * ActivityNavigator.navigate the owning activity plus the step-one and PolicyChangeActivity
 * classes, in that order.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.ui.policy.change.PolicyChangeActivity;

class ChangeNavClickListener implements View.OnClickListener {
    final PolicyJiaoFeiPinCiCodeActivity activity;

    ChangeNavClickListener(PolicyJiaoFeiPinCiCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View currentView) {
        ActivityNavigator.navigate(activity, new Class[]{PolicyMtnHldCustInfoStepOneActivity.class, PolicyChangeActivity.class});
    }
}
