/*
 * Handles the result of a wallet-existence query. It sets activity.pending and the checked state
 * of optionCheckBox from the server's isExist value. When a wallet exists, it either opens the
 * wallet (no row index chosen) or copies the chosen row's id into selectedItemId. When none
 * exists, it can offer to open one.
 */
package com.daldetro.ebz.ui.policy.charge;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task2.PurseQueryCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import java.util.Map;

class CheckAccountExistCallback implements PurseQueryCallback {

    final PolicyMtnManQieaActivity activity;

    /**
     * When true, a missing wallet also opens showOpenWalletDialog. When false, the option is only
     * unchecked.
     */
    private final boolean refreshOnMissing;

    CheckAccountExistCallback(PolicyMtnManQieaActivity activity, boolean refreshOnMissing) {
        this.activity = activity;
        this.refreshOnMissing = refreshOnMissing;
    }
    @Override
    public void onResult(ApiResult returnValue) {
        if(returnValue == null) {
            ToastUtils.show(activity, R.string.network_error, ResultType.WRONG);
            // A network failure counts as no wallet: pending is cleared and the option unchecked.
            activity.pending = false;
            activity.optionCheckBox.setChecked(false);
            return;
        }

        if(returnValue.isSuccess()) {
            Map<String, Object> data = returnValue.getData();
            if (data != null && data.size() > 0) {
                // Only "1" counts as existing. A missing isExist key makes isExist null, and equals
                // then throws.
                String isExist = (String) data.get("isExist");
                if (isExist.equals("1")) {
                    activity.pending = true;
                } else {
                    activity.pending = false;
                }
            } else {
                // A null or empty data map is treated like isExist not equal to "1".
                activity.pending = false;
            }

            if (activity.pending) {
                activity.optionCheckBox.setChecked(true);
                // selectedItemIndex -1 means no row index is set, so the wallet is opened instead
                // of reading itemList.
                if (activity.selectedItemIndex == -1) {
                    activity.openWallet();
                } else {
                    activity.selectedItemId = activity.itemList.get(activity.selectedItemIndex).getId();
                }
            } else {
                activity.optionCheckBox.setChecked(false);
                if (refreshOnMissing) {
                    activity.showOpenWalletDialog();
                }
            }
        } else {
            // A server error also clears pending and the option, then shows the server's message.
            activity.pending = false;
            activity.optionCheckBox.setChecked(false);
            ToastUtils.show(activity, returnValue.getErrorMessage(), ResultType.WRONG);
        }
    }
}
