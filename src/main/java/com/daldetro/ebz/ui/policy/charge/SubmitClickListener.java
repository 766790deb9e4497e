/*
 * On submit, it prints selectedId to standard output, then runs validateInput, and only if that
 * passes does it call performAction for the activity's policyType.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

/**
 * <p>续交选择完毕后提交所选保单</p>
 * <p/>
 * <p>该事件用于续交选择完毕后提交所选保单</p>
 */
class SubmitClickListener implements View.OnClickListener {
    final PolicyChargeSortActivity activity;

    SubmitClickListener(final PolicyChargeSortActivity parent) {
        activity = parent;
    }


    // 点击"提交"按钮后提交所选保单
    @Override
    public void onClick(final View v) {
        System.out.println("****checkedNo_shou" + activity.selectedId);
        // 如果所选各项都是正确的话，提交所选保单
        if (activity.validateInput()) {
            // performAction is static, so the activity is passed explicitly along with the policy
            // type.
            PolicyChargeSortActivity.performAction(activity, activity.policyType);
        }
    }
}
