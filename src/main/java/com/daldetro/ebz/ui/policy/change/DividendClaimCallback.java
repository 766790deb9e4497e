/*
 * Second stage of the dividend-claim change, run after the policy detail loads. It reads the
 * dividend option's branch name from SessionData's insured object and continues only for a polType
 * "L" policy whose option reads as cash collection. That case runs TransGrantQueryTask, answered
 * by OpenHongliCallback, and other policies get a refusal message. Null and failed results take
 * the same network-error and showError paths as the other callbacks.
 */
package com.daldetro.ebz.ui.policy.change;

import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.DetailCallback2;
import com.daldetro.ebz.policy.async.TransGrantQueryTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.R;

class DividendClaimCallback implements DetailCallback2 {
    final DividendClaimClickListener owner;

    DividendClaimCallback(DividendClaimClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPolicyDetailResult(ApiResult apiResult) {
        if (apiResult == null) {
            ToastUtils.show(owner.activity, R.string.pub_network_error, ResultType.WRONG);
            owner.activity.finish();
        } else if (apiResult.isSuccess()) {
            String choice = SessionData.getInsured().getDividendOption().getBranchName();
            if ("L".equals(owner.activity.polType) && choice.equals("现金领取")) {
                new TransGrantQueryTask(new OpenHongliCallback(this), owner.activity).execute(new String[]{owner.activity.policyNo, owner.activity.custType, owner.activity.branchNo});
            } else {
                owner.activity.showConfirm("您选定的保单无法申请红利领取方式变更，如有疑问请致电000-0000。");
            }
        } else {
            owner.activity.showError(apiResult);
        }
    }
}
