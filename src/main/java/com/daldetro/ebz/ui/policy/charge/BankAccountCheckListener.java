package com.daldetro.ebz.ui.policy.charge;

import android.widget.CompoundButton;

/**
 * <p>银行账户选择事件</p>
 * <p/>
 * <p>该事件用于银行帐户选择的单选按钮的点击事件</p>
 */
class BankAccountCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PolicyChargeSortActivity activity;

    /**
     * Position of this row in activity.bankItems, fixed when the listener is created.
     */
    private final int index;

    BankAccountCheckListener(
            final PolicyChargeSortActivity parent, final int index) {
        activity = parent;
        this.index = index;
    }


    /**
     * 选择是否切换,切换后刷新选择
     * @param buttonView
     * @param isChecked
     */
    @Override
    public void onCheckedChanged(final CompoundButton buttonView,
                                 final boolean isChecked) {
        // Checking a row stores its account id in selectedId; unchecking resets it to "-1" and
        // clears hasBankSelected.
        if (isChecked) {
            // 交费账户取当前账户的id
            activity.selectedId = activity.bankItems.get(index).getId();
            activity.hasBankSelected = true;
        } else {
            // 在单选框取消后，将该值设为默认值“-1”
            activity.selectedId = "-1";
            activity.hasBankSelected = false;
        }
        // The refresh runs on both check and uncheck, so the other rows reflect the new selectedId.
        activity.refreshSelection();//刷新选择
    }
}
