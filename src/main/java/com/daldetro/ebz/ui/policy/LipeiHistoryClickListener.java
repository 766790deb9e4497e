/*
 * Starts the claim history query for the policy chosen in PolicyDetailMessageActivity. The policy
 * is taken from SessionData's primary policies at the activity's policyIndex. Unless the no-login
 * flag is "yes", a signed-in user with a level of at least 2 is required. The query's result goes
 * to LipeiHistoryCallback.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task.ClaimHistoryQueryTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.List;

class LipeiHistoryClickListener implements View.OnClickListener {
	
	final PolicyDetailMessageActivity activity;
	
	LipeiHistoryClickListener(PolicyDetailMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
    	List<PolicyContract> payments = SessionData.getPrimaryPolicies();
    	if(null == payments) {
    		ToastUtils.show(activity, R.string.msg_data_not_set, ResultType.WRONG);
    	} else {
    		// policyIndex must lie within the list's bounds, or get throws before any check runs.
    		PolicyContract policy = payments.get(activity.policyIndex);
        	// A no-login session skips the user and level checks altogether, whereas
        	// HongliQueryClickListener refuses such sessions outright.
        	if(activity.noLoginFlag == null || !activity.noLoginFlag.equals("yes")) {
        		if(AppContext.getUserInfo() == null) {
                    ToastUtils.show(activity, "您暂时不能查询理赔历史，" +
                    		"如需办理，请前往我公司柜面申请相应的权限。", ResultType.WRONG);
                    return;
                }
                if(AppContext.getUserInfo().getLevel() < 2) {
                    ToastUtils.show(activity, "您暂时不能查询理赔历史，" +
                    		"如需办理，请前往我公司柜面申请相应的权限。", ResultType.WRONG);
                    return;
                }
            }
            ClaimHistoryQueryTask task = new ClaimHistoryQueryTask(activity,
            	new LipeiHistoryCallback(this));
            // Clearing the stored payments before the query means a successful reply with an empty
            // claim list leaves null behind, not the claims from an earlier query.
            SessionData.setPayments(null);
            // The task takes the policy number first, then the branch number.
            task.execute(policy.getPolicyNo(), policy.getBranchNo());
    	}
    }
}
