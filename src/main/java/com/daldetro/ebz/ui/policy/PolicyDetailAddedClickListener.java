/*
 * Starts the added-policy query for the policy the detail screen shows. It reads that policy's
 * number and branch number from the session's primary policy list, and the result goes to
 * PolicyAddedTaskCallback.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task.AddedPolicyQueryTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.List;

class PolicyDetailAddedClickListener implements View.OnClickListener {
    final PolicyDetailMessageActivity activity;

    PolicyDetailAddedClickListener(PolicyDetailMessageActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The task is built before the session check, but it is only executed once the policy list
        // is known to exist.
        AddedPolicyQueryTask addedPolicyQueryTask = new AddedPolicyQueryTask(this.activity, new PolicyAddedTaskCallback(this));


        List<PolicyContract> policies = SessionData.getPrimaryPolicies();
        // With no cached policy list, no query is sent. Instead the same error toast and screen
        // teardown run as in the callback's null case.
        if (policies == null) {
            ToastUtils.show(this.activity, R.string.data_query_error, ResultType.WRONG);
            ActivityNavigator.finishActivities(this.activity, PolicyDetailMessageActivity.class, PolicyDetail.class, PolicyDetailTypeBonusActivity.class, PolicyToulianActivity.class, PolicyWanNengActivity.class);
            return;
        }
        // policyIndex must fall within the cached list. The task's two parameters are the policy
        // number first, then the branch number.
        addedPolicyQueryTask.execute(new String[]{policies.get(this.activity.policyIndex).getPolicyNo(), policies.get(this.activity.policyIndex).getBranchNo()});
    }
}
