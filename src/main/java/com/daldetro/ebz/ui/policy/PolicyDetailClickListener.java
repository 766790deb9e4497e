/*
 * Handles a tap on a policy, with the behaviour chosen by the activity's method field. With no
 * method, it records detail action "X", opens PolicyDetailMessageActivity and starts
 * PolicyDetailTask, whose DetailLoadCallback notifies that screen. With method "L", "R" or "P", it
 * checks the customer type, the signed-in user's level, the policy type and the state. It then
 * starts LoanTrialTask or RepayTrialTask, or opens PolicyChargeStepOneActivity, and otherwise
 * shows an alert. A tap from outside the list only passes the policy to selectPolicy.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.util.AnimationUtil;
import com.daldetro.ebz.common.util.PolicyTextUtils;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task.PolicyDetailTask;
import com.daldetro.ebz.policy.task2.LoanTrialTask;
import com.daldetro.ebz.policy.task2.RepayTrialTask;
import com.daldetro.ebz.ui.chargebypolicy.PolicyChargeStepOneActivity;

/**
 * 保单详情点击监听器
 */
class PolicyDetailClickListener implements android.view.View.OnClickListener {

    /**
     * Position in the activity's displayedPolicies; the no-method list path reads the policy
     * number and branch there.
     */
    private final int index;
    private final boolean fromList;
    /**
     * Policy bound at creation. The method flows read their fields from it, while the no-method
     * list path reads displayedPolicies by index.
     */
    private final PolicyContract policy;

    final PolicyListAdapter adapter;
    PolicyDetailClickListener(PolicyListAdapter adapter, final int index,
                              final boolean fromList, final PolicyContract policy) {
        this.adapter = adapter;
        this.index = index;
        this.fromList = fromList;
        this.policy = policy;
    }

    @Override
    public void onClick(View v) {
        // A null method means plain browsing, and any other value selects a flow below. A method
        // other than "L", "R" or "P" only sets selectedIndex.
        if (adapter.activity.method == null) {
            String status = adapter.activity.getPolicyStatus(index);
            Intent intent = new Intent(adapter.activity,
                    PolicyDetailMessageActivity.class);
            intent.putExtra("policyIndex", index);
            intent.putExtra("policyBusType", status);
            adapter.activity.actionType = "X";
            adapter.activity.selectedIndex = index;
            adapter.activity.policyBusType = status;

            // The detail screen starts before the task. loaded is cleared first, so it stays false
            // until DetailLoadCallback sets it on success.
            if (fromList) {
                adapter.activity.startActivity(intent);
                SessionData.loaded = false;
                // Policy number and branch are read from displayedPolicies at index, so index must
                // be within that list.
                new PolicyDetailTask(new DetailLoadCallback(this)).execute(
                        adapter.activity.displayedPolicies.get(index).getPolicyNo(),
                        adapter.activity.displayedPolicies.get(index).getBranchNo());
            } else {
                String policyText = PolicyTextUtils.getPolicyText(policy.getCustType(), policy);
                adapter.activity.selectPolicy(policy, policyText);
            }
        } else {
            // Outside the list, a method flow only selects the policy and returns before any
            // check.
            if (!fromList) {
                String policyText = PolicyTextUtils.getPolicyText(
                        policy.getCustType(), policy);
                adapter.activity.selectPolicy(policy, policyText);
                return;
            }
            // Set before the checks, so selectedIndex changes even when an alert follows.
            adapter.activity.selectedIndex = index;
            String custType = policy.getCustType();
            String polType = policy.getPolType();
            String state = policy.getState();
            String polNo = policy.getPolicyNo();
            String branchNo = policy.getBranchNo();
            String polCode = policy.getPolCode();
            //认证等级
            UserInfo userInfo = AppContext.getUserInfo();
            // Method "L" means loan: only customer type "3" with a level of at least 4 may continue.
            // userInfo and polType may be null on this path.
            if (adapter.activity.method.equals("L")) {
                // Example: custType "3" at level 4, with polType "L" and a state equal to kType,
                // starts the trial; the same policy at level 3 gets the permission alert instead.
                if ("3".equals(custType)) {
                    if (userInfo != null && userInfo.getLevel() >= 4) {
                        if ("L".equals(polType)
                                && state.equals(PolicyContract.kType)) {
                            // The index goes to LoanTrialTask as a decimal string (2 becomes "2"),
                            // and JieKuanCallback keeps the int for the next screen.
                            new LoanTrialTask(adapter.activity,
                                    new JieKuanCallback(this, index)).execute(
                                    polNo, index + "");
                        } else {
                            adapter.activity.showAlertMessage("您选定的保单无法申请借款，如有疑问请致电95519");
                        }
                    } else {
                        adapter.activity
                                .showAlertMessage("您暂时不能自助办理保单借款业务，如需办理，请前往我公司柜面申请相应的权限。");
                    }
                } else {
                    // Any custType other than "3", null included, ends here.
                    adapter.activity.showAlertMessage("投保人与被保险人不是同一人，无法自助办理保单借款业务。仍有疑问，请咨询95519。");
                }
            } else if (adapter.activity.method.equals("R")) {
                // Method "R" means repayment: customer type "2" is refused, types "1" and "3" need a
                // level of at least 3, and any other type gets the permission message.
                if ("2".equals(custType)) {
                    adapter.activity.showAlertMessage("被保险人无法自助办理保单还款业务。仍有疑问，请咨询95519。");
                } else if ("1".equals(custType) || "3".equals(custType)) {
                    // Example: custType "1" at level 3 passes to the policy checks; level 2 gets
                    // the permission alert.
                    if (userInfo != null && userInfo.getLevel() >= 3) {
                        if ("L".equals(polType)
                                && PolicyContract.kType.equals(state)) {
                            // polType is always "L" here, and it is passed as the policy type.
                            new RepayTrialTask(adapter.activity,
                                    new HuanKuanCallback(this,
                                            polType, index)).execute(
                                    polNo, branchNo);
                        } else {
                            // Also reached when polType is not "L" or the state differs from
                            // kType, null included.
                            adapter.activity.showAlertMessage("您选定的保单无法申请保单还款，如有疑问请致电95519。");
                        }
                    } else {
                        adapter.activity.showAlertMessage("您暂时不能自助办理保单还款业务，如需办理，请前往我公司柜面申请相应的权限。");
                    }
                } else {
                    // A null or unlisted custType lands here, with the same message as a low
                    // level.
                    adapter.activity.showAlertMessage("您暂时不能自助办理保单还款业务，如需办理，请前往我公司柜面申请相应的权限。");
                }
            } else if (adapter.activity.method.equals("P")) {
                // Method "P" means renewal payment, using the same rules as RenewPayClickListener:
                // customer type "2" is refused, then a level of at least 2 and policy type "L" or "S"
                // with kType.
                if ("2".equals(custType)) {
                    // Here only type "2" is refused; any other custType, null included, goes on to
                    // the level check.
                    adapter.activity.showAlertMessage("您选定的保单无法申请续期交费，如有疑问请致电95519。");
                } else {
                    // 认证等级限制
                    if (userInfo != null && userInfo.getLevel() >= 2) {
                        // Example: polType "S" with a kType state at level 2 passes, whereas the
                        // "L" and "R" flows accept only "L".
                        if (("L".equals(polType) || "S"
                                .equals(polType))
                                && PolicyContract.kType.equals(state)) {
                            Intent intent = new Intent(adapter.activity,
                                    PolicyChargeStepOneActivity.class);
                            // PolNo and BranchNo are the same keys RenewPayClickListener sends to
                            // this activity.
                            intent.putExtra("PolNo", polNo);
                            intent.putExtra("BranchNo", branchNo);
                            adapter.activity.startActivity(intent);
                            AnimationUtil
                                    .applyForwardTransition(adapter.activity);
                        } else {
                            adapter.activity
                                    .showAlertMessage("您选定的保单无法申请续期交费，如有疑问请致电95519。");
                        }
                    } else {
                        // Reached when there is no user or the level is below 2.
                        adapter.activity
                                .showAlertMessage(
                                        "您暂时不能自助办理申请续期交费业务，如需办理，请前往我公司柜面申请相应的权限。");
                    }
                }
            }
        }
    }
}
