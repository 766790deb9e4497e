/*
 * Tab click handler that marks the first button active by swapping the two backgrounds and starts
 * a new PolicyPaymentHistoryTask for the current policy.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.policy.task.PolicyPaymentHistoryTask;
import com.daldetro.ebz.R;

class PaymentTabClickListener
    implements android.view.View.OnClickListener
{
    final PolicyPaymentHistoryActivity activity;

    PaymentTabClickListener(PolicyPaymentHistoryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.prevButton.setBackgroundResource(R.drawable.ebz_pub_btn_main);
        activity.nextButton.setBackgroundResource(R.drawable.ebz_pub_btn_white);
        activity.historyTask = new PolicyPaymentHistoryTask(activity);
        // Policy and branch numbers are reread from the policy on each click.
        activity.policyNo = activity.policy.getPolicyNo();
        activity.branchNo = activity.policy.getBranchNo();
        // Arguments go as page number, page size, policy number, branch, and the array is also
        // kept on the activity as taskParams.
        activity.taskParams = (new String[] {
            activity.pageNo, activity.pageSize, activity.policyNo, activity.branchNo
        });
        activity.historyTask.execute(activity.taskParams);
    }
}
