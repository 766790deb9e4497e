/*
 * A click unchecks accountCheck, and that box's change listener runs only if the box was checked
 * before.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

/**
 * <p>点击该按钮后清除当前选择</p>
 * <p/>
 * <p>该事件用于点击该按钮后取消勾选自动交费选择框</p>
 */
class UncheckClickListener implements View.OnClickListener {
    final PolicyChargeSortActivity activity;

    UncheckClickListener(final PolicyChargeSortActivity parent) {
        activity = parent;
    }


    @Override
    public void onClick(final View v) {
        //点击该按钮后自动清除选择
        activity.accountCheck.setChecked(false);
    }
}
