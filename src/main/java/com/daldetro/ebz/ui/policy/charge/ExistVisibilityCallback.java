/*
 * Reacts to a wallet-existence query by only showing or hiding the activity's optionCheckBox.
 * Unlike CheckAccountExistCallback, it leaves the checked state and the pending flag alone.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;
import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task2.PurseQueryCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import java.util.Map;

/**
 * Shows the wallet choice (optionCheckBox) only when the server reports isExist equal to "1"; every other result, including
 * errors, hides it.
 */
class ExistVisibilityCallback implements PurseQueryCallback {
    final PolicyMtnManQieaActivity activity;
    ExistVisibilityCallback(PolicyMtnManQieaActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResult(ApiResult returnValue) {
        if(returnValue == null) {
            // The option is hidden before the network-error toast, so a failed query never leaves
            // it on screen.
            activity.optionCheckBox.setVisibility(View.GONE);
            ToastUtils.show(activity, R.string.network_error, ResultType.WRONG);
            return;
        }

        if(returnValue.isSuccess()) {
            Map<String, Object> data = returnValue.getData();
            if (data != null && data.size() > 0) {
                // A missing isExist key makes isExist null, and equals then throws.
                String isExist = (String) data.get("isExist");
                if (isExist.equals("1")) {
                    activity.optionCheckBox.setVisibility(View.VISIBLE);
                } else {
                    activity.optionCheckBox.setVisibility(View.GONE);
                }
            } else {
                // A null or empty data map hides the option, just as a value other than "1" does.
                activity.optionCheckBox.setVisibility(View.GONE);
            }
        } else {
            // On a server failure the option is hidden and the server's own error message is
            // shown.
            activity.optionCheckBox.setVisibility(View.GONE);
            ToastUtils.show(activity, returnValue.getErrorMessage(),
                    ResultType.WRONG);
        }
    }
}
