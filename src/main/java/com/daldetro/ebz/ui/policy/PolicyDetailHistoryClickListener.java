/*
 * Starts the MtnHistoryQueryTask for the policy shown on the detail screen, with the result going
 * to PolicyHistoryTaskCallback. The query needs the session's primary policy list. Unless the
 * screen's noLoginFlag is "yes", it also needs a logged-in user of level 2 or higher.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task.MtnHistoryQueryTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.List;

class PolicyDetailHistoryClickListener implements View.OnClickListener {
    final PolicyDetailMessageActivity activity;

    PolicyDetailHistoryClickListener(PolicyDetailMessageActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        List<PolicyContract> policies = SessionData.getPrimaryPolicies();
        // Without a cached policy list only a toast appears; unlike the added-policy path, no
        // screens are finished.
        if (policies == null) {
            ToastUtils.show(this.activity, R.string.data_query_error, ResultType.WRONG);
            return;
        }
        PolicyContract policyContract = policies.get(this.activity.policyIndex);
        // A null flag or any value other than "yes" goes through the login checks below. For
        // example, a level-1 user is refused and a level-2 user passes.
        if ((this.activity.noLoginFlag == null) || (!this.activity.noLoginFlag.equals("yes"))) {
            if (AppContext.getLoginUser() == null) {
                ToastUtils.show(this.activity, "您暂时不能查询保全历史，如需办理，请前往我公司柜面申请相应的权限。", ResultType.WRONG);
                return;
            }
            if (AppContext.getLoginUser().getLevel() < 2) {
                ToastUtils.show(this.activity, "您暂时不能查询保全历史，如需办理，请前往我公司柜面申请相应的权限。", ResultType.WRONG);
                return;
            }
        }
        String polNo = policyContract.getPolicyNo();
        String branchNo = policyContract.getBranchNo();

        MtnHistoryQueryTask mtnHistoryQueryTask = new MtnHistoryQueryTask(this.activity, new PolicyHistoryTaskCallback(this));


        // Clearing the cached claims first means an answer with no rows leaves them null, because
        // the callback stores a list only when rows exist.
        SessionData.setClaims(null);
        mtnHistoryQueryTask.execute(new String[]{polNo, branchNo});

    }
}
