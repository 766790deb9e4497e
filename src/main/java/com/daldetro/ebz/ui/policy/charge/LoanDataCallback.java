/*
 * Handles a loan trial reply for PolicyJieKuanActivity: success goes on to loadLoanInfo, while a
 * null or failed result shows a toast and finishes the activity.
 */
package com.daldetro.ebz.ui.policy.charge;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task2.LoanTrialCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class LoanDataCallback implements LoanTrialCallback {
    final PolicyJieKuanActivity activity;

    LoanDataCallback(PolicyJieKuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult result) {
        // A null result shows the generic wrong-data text and a failure shows the server's
        // message; in either case the activity closes.
        if (result == null) {
            ToastUtils.show(this.activity, R.string.wrong_data, ResultType.WRONG);
            this.activity.finish();
        } else if (result.isSuccess()) {
            this.activity.loadLoanInfo();
        } else {
            ToastUtils.show(this.activity, result.getErrorMessage(), ResultType.WRONG);
            this.activity.finish();
        }
    }
}
