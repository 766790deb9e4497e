/*
 * Performs the same action as ClearSelectionListener: a click only calls
 * setAutoChargeEnabled(false) on the charge screen and changes nothing else here.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

/**
 * <p>使交费试算选择有效</p>
 * <p>
 * <p>该方法用于让交费试算选择重新有效</p>
 */
class ClearSelectionListenerTwo implements View.OnClickListener {
    final PolicyChargeSortActivity activity;

    ClearSelectionListenerTwo(
            final PolicyChargeSortActivity parent) {
        activity = parent;
    }


    @Override
    public void onClick(final View v) {
        activity.setAutoChargeEnabled(false);// 将交费试算选择重新生效
    }

}
