/*
 * Handles the back button on the charge code screen. For the repayment or loan trial charge types
 * it hands navigation to ActivityNavigator.openActivities with a list of screen classes; for every
 * other type it simply closes the screen.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.common.util.ActivityNavigator;

/** 返回按钮点击（还款或借款试算时交给导航处理，否则关闭当前界面） */
class BackOrSortClickListener implements View.OnClickListener {

    final TestCodeChargeActivity activity;

    BackOrSortClickListener(TestCodeChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // chargeType is dereferenced directly, so it must be set before any click.
        if (activity.chargeType.equals(PolicyAction.MTNTRIAL_HUANKUAN.toString()) || activity.chargeType.equals(PolicyAction.MTNTRIAL_JIEKUAN.toString())) {
            ActivityNavigator.openActivities(activity, TestCodeChargeActivity.class, PolicyChargeSortActivity.class, PolicyChargeAboutActivity.class, PolicyJieKuanActivity.class);
        } else {
            activity.finish();
        }
    }
}
