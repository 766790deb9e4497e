/*
 * Handles a tap on a policy's renewal payment action. It first records action "XU", the index and
 * an empty business type on the activity. From the list, it checks that the session policies
 * loaded, then applies the customer type, user level, policy type and state checks, and either
 * opens PolicyChargeStepOneActivity with the policy number and branch or shows an alert. Outside
 * the list, it only passes the policy and its text to selectPolicy.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.util.AnimationUtil;
import com.daldetro.ebz.common.util.PolicyTextUtils;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.ui.chargebypolicy.PolicyChargeStepOneActivity;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 * 续期交费点击监听器
 */
class RenewPayClickListener implements android.view.View.OnClickListener {

    /**
     * Position in displayedPolicies, the list read on a tap from the list.
     */
    private final int index;
    private final boolean fromList;
    /**
     * Used only outside the list; the list path takes its policy from displayedPolicies instead.
     */
    private final PolicyContract policy;
    final PolicyListAdapter adapter;

    RenewPayClickListener(PolicyListAdapter adapter, final int index,
                               final boolean fromList, final PolicyContract policy) {
        this.adapter = adapter;
        this.index = index;
        this.fromList = fromList;
        this.policy = policy;
    }
    @Override
    public void onClick(View v) {
        // These are set before any check, so they change even when the tap ends in an alert or a
        // toast.
        adapter.activity.actionType = "XU";
        adapter.activity.selectedIndex = index;
        adapter.activity.policyBusType = "";
        if (fromList) {
            // A null session list means the policies could not be loaded; no item is read and
            // only a failure toast is shown. index is read against the displayed list.
            if (SessionData.getPrimaryPolicies() == null) {
                ToastUtils.show(adapter.activity,
                        R.string.obtainPolicyListFailed, ResultType.WRONG);
            } else {
                // userInfo may be null, and the level check below tests for that before calling
                // getLevel.
                UserInfo userInfo = AppContext.getUserInfo();
                // index must be within displayedPolicies, which is a different list from the
                // session one checked above.
                PolicyContract item = adapter.activity.displayedPolicies
                        .get(index);
                String custType = item.getCustType(); //投保渠道
                String polType = item.getPolType();
                String state = item.getState();
                String polNo = item.getPolicyNo();
                String branchNo = item.getBranchNo();

                // Customer type "2" is refused before any user level check.
                if("2".equals(custType)) {
                    // Example: custType "2" gets this alert even for a user at level 5.
                    adapter.activity.showAlertMessage("您选定的保单无法申请续期交费，如有疑问请致电95519。");
                } else {
                    // 认证等级限制
                    if (userInfo != null && userInfo.getLevel() >= 2) {
                        // Only policy types "L" or "S" with a state equal to
                        // PolicyContract.kType may open the charge screen.
                        if (("L".equals(polType) || "S".equals(polType))
                                && PolicyContract.kType
                                .equals(state)) {
                            // Example: level 2, polType "S" and a state equal to kType reach here,
                            // while polType "X" gets the alert below.
                            Intent intent = new Intent(adapter.activity,
                                    PolicyChargeStepOneActivity.class);
                            // PolNo and BranchNo are the same keys that
                            // PolicyDetailClickListener's "P" flow sends to this activity.
                            intent.putExtra("PolNo", polNo);
                            intent.putExtra("BranchNo", branchNo);
                            adapter.activity.startActivity(intent);
                            AnimationUtil.applyForwardTransition(adapter.activity);
                        } else {
                            // Also reached when polType or state is null, since both tests call
                            // equals on constants.
                            adapter.activity
                                    .showAlertMessage("您选定的保单无法申请续期交费，如有疑问请致电95519。");
                        }
                    } else {
                        // Reached when there is no user or the level from getLevel is below 2.
                        adapter.activity
                                .showAlertMessage(
                                        "您暂时不能自助办理申请续期交费业务，如需办理，请前往我公司柜面申请相应的权限。");
                    }
                }
            }
        } else {
            // Only this path reads the policy field.
            String status = PolicyTextUtils.getPolicyText(
                    policy.getCustType(), policy);
            adapter.activity.selectPolicy(policy, status);
        }
    }
}
