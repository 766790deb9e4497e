package com.daldetro.ebz.ui.policy.charge;

import android.view.View;
import android.widget.CompoundButton;

import com.daldetro.ebz.common.PolicyAction;

/**
 * <p>交费试算选择监听事件</p>
 * <p/>
 * <p>选中时显示选项区域并重置所选账户，取消时隐藏选项区域</p>
 */
class ChargeCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final PolicyChargeSortActivity activity;

    ChargeCheckChangeListener(final PolicyChargeSortActivity parent) {
        activity = parent;
    }

    /**
     * 选择是否切换
     *
     * @param buttonView 单选按钮控件
     * @param isChecked  是否选择
     */
    @Override
    public void onCheckedChanged(final CompoundButton buttonView,
                                 final boolean isChecked) {
        // Checking this box unchecks the auto-charge box, shows the option area and resets
        // selectedId to "-1" so no account stays selected.
        if (isChecked) {
            // 选中时取消另一个选择框
            activity.accountCheck.setChecked(false);
            activity.bankAreaLayout.setVisibility(View.VISIBLE);
            activity.bankListLayout.setVisibility(View.VISIBLE);
            // 更新选择
            activity.selectedId = "-1";
            // For POLICYMTN92 the selection is not redrawn here; every other policy type refreshes
            // it at once.
            if (!activity.policyType
                    .equals(PolicyAction.POLICYMTN92.toString())) {
                activity.refreshSelection();
            }

        } else {
            // Unchecking only hides the two option views; selectedId keeps whatever value it held.
            activity.bankAreaLayout.setVisibility(View.GONE);
            activity.bankListLayout.setVisibility(View.GONE);
        }

    }
}
