/*
 * Acts only while accountCheck is checked. It then unchecks bankCheck, hides both bank option
 * views, clears hasBankSelected and calls setAutoChargeEnabled(true). When accountCheck is
 * unchecked, the click does nothing.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

/**
 * <p>点击该按钮后清除当前选择</p>
 * <p/>
 * <p>该事件用于在自动交费选中时清除单选选择并隐藏选项区域</p>
 */
class UncheckOptionListener implements View.OnClickListener {
    final PolicyChargeSortActivity activity;

    UncheckOptionListener(
            final PolicyChargeSortActivity parent) {
        activity = parent;
    }


    // 点击该按钮后自动清除银行账户选择
    @Override
    public void onClick(final View v) {
        if (activity.accountCheck.isChecked()) {
            activity.bankCheck.setChecked(false);
            activity.bankAreaLayout.setVisibility(View.GONE);
            activity.bankListLayout.setVisibility(View.GONE);
            activity.bankCheck.setChecked(false);
            activity.hasBankSelected = false;
            // Clears hasBankSelected before setAutoChargeEnabled(true) runs.
            activity.setAutoChargeEnabled(true);
        }
    }
}
