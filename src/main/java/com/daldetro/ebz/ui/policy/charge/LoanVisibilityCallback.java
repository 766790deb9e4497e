/*
 * Shows or hides both account lists of PolicyJieKuanActivity based on a purse query reply. The
 * lists become visible only when the result succeeds and its data maps isExist to the string "1".
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

import java.util.Map;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task2.PurseQueryCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class LoanVisibilityCallback implements PurseQueryCallback {
    final PolicyJieKuanActivity activity;

    LoanVisibilityCallback(PolicyJieKuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult result) {
        // Null, failed, empty and non-"1" replies all hide both lists, and the null and failed
        // cases also show an error toast, so an unclear answer leaves the lists hidden.
        if (result == null) {
            this.activity.receiveAccountList.setVisibility(View.GONE);
            this.activity.repayAccountList.setVisibility(View.GONE);
            ToastUtils.show(this.activity, R.string.wrong_data, ResultType.WRONG);
        } else if (result.isSuccess()) {
            Map<String, Object> datas = result.getData();
            if (datas == null || datas.size() <= 0) {
                this.activity.receiveAccountList.setVisibility(View.GONE);
                this.activity.repayAccountList.setVisibility(View.GONE);
            } else if (((String) datas.get("isExist")).equals("1")) {
                this.activity.receiveAccountList.setVisibility(View.VISIBLE);
                this.activity.repayAccountList.setVisibility(View.VISIBLE);
            } else {
                this.activity.receiveAccountList.setVisibility(View.GONE);
                this.activity.repayAccountList.setVisibility(View.GONE);
            }
        } else {
            this.activity.receiveAccountList.setVisibility(View.GONE);
            this.activity.repayAccountList.setVisibility(View.GONE);
            ToastUtils.show(this.activity, result.getErrorMessage(), ResultType.WRONG);
        }
    }
}
