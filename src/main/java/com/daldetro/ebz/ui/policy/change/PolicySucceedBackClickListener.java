/*
 * Handles the back action on the success screen by finishing the chain of screens used by the
 * completed flow. policyType decides which screen classes are passed to
 * ActivityNavigator.finishActivities.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.common.util.ActivityNavigator;

class PolicySucceedBackClickListener implements View.OnClickListener {

    final PolicySucceedActivity activity;

    PolicySucceedBackClickListener(PolicySucceedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every branch lists PolicySucceedActivity, PolicyChangeActivity and
        // TestCodeChangeActivity, plus the flow's own screens, such as PolicyAddedStopActivity for
        // POLICYSTOP.
        if (activity.policyType.equals(PolicyAction.POLICYSTOP.toString())) {
            ActivityNavigator.finishActivities(activity, PolicySucceedActivity.class, PolicyAddedStopActivity.class, PolicyChangeActivity.class, TestCodeChangeActivity.class);
        } else if (activity.policyType.equals(PolicyAction.POLICYHONGLI.toString())) {
            ActivityNavigator.finishActivities(activity, PolicySucceedActivity.class, PolicyHongliActivity.class, PolicyChangeActivity.class, TestCodeChangeActivity.class);
        } else if (activity.policyType.equals(PolicyAction.POLICYLOSE.toString())) {
            ActivityNavigator.finishActivities(activity, PolicySucceedActivity.class, PolicyLoseActivity.class, PolicyChangeActivity.class, TestCodeChangeActivity.class);
        } else if (activity.policyType.equals(PolicyAction.ACCOUNTMANAGE.toString())) {
            // Account management finishes both PolicyAccountManageActivity and
            // PolicyAccountManageChangeActivity.
            ActivityNavigator.finishActivities(activity, PolicySucceedActivity.class, PolicyChangeActivity.class, PolicyAccountManageActivity.class, TestCodeChangeActivity.class, PolicyAccountManageChangeActivity.class);
        } else if (activity.policyType.equals(PolicyAction.POLICYCONTRACTRECOVER.toString())) {
            // Contract recovery finishes both its option screen and its main screen. A policyType
            // that matches none of these five actions leaves every screen open, and a null
            // policyType throws on equals.
            ActivityNavigator.finishActivities(activity, PolicySucceedActivity.class, PolicyChangeActivity.class, TestCodeChangeActivity.class, PolicyContractRecoverOptionActivity.class, PolicyContractRecoverActivity.class);
        }
    }
}
