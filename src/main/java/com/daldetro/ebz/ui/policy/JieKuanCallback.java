/*
 * Handles the LoanTrialTask result for a selected policy. A null result shows a failure toast and
 * finishes the list activity. On success, when ChargeChecks.checkBorrowable passes, it opens
 * PolicyJieKuanActivity with the index and the MTNTRIAL_JIEKUAN action. Any other result shows a
 * confirm dialog with the error message and a DismissClickListener.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.AnimationUtil;
import com.daldetro.ebz.common.util.ChargeChecks;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.policy.task2.LoanTrialCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.policy.charge.PolicyJieKuanActivity;

/**
 * 借款试算回调 - 用于保单详情列表的借款操作
 */
class JieKuanCallback implements LoanTrialCallback {

    final PolicyDetailClickListener owner;
    /**
     * Index of the chosen policy; LoanTrialTask was also given it, as a string.
     */
    private final int index;

    JieKuanCallback(PolicyDetailClickListener owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onResult(ApiResult result) {
        if (result == null) {
            ToastUtils.show(owner.adapter.activity,
                    R.string.obtainPolicyListFailed, ResultType.WRONG);
            // Finishing here closes the activity that owns the list, not just a dialog.
            owner.adapter.activity.finish();
        } else if (result.isSuccess()) {
            // Unlike the check in HuanKuanCallback, this one takes no policy type; when it fails,
            // nothing more happens here.
            if (ChargeChecks.checkBorrowable(owner.adapter.activity)) {
                Intent intent = new Intent(owner.adapter.activity,
                        PolicyJieKuanActivity.class);
                intent.putExtra("index", index);
                intent.putExtra("POLICYTYPE",
                        PolicyAction.MTNTRIAL_JIEKUAN.toString());
                owner.adapter.activity.startActivity(intent);
                AnimationUtil.applyForwardTransition(owner.adapter.activity);
            }
        } else {
            DialogUtils.showConfirmDialog(owner.adapter.activity,
                    result.getErrorMessage(), new DismissClickListener(this));
        }
    }
}
