/*
 * Handles the FiveElementsTask result. On success it gathers the binding details from the step-two
 * activity and starts AddBindingStepTwoTask, whose result goes to BindCompleteCallback; on failure
 * it toasts the error message. A null result does nothing.
 */
package com.daldetro.ebz.ui.policy;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.AddBindingStepTwoTask;
import com.daldetro.ebz.request.FiveElementsCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 * 绑定结果回调
 */
class BindResultCallback implements FiveElementsCallback {

    final BindPolicyClickListener owner;

    BindResultCallback(BindPolicyClickListener owner) {
        this.owner = owner;
    }
    @Override
    public void onResult(ApiResult result) {
        if (result != null) {
            if (result.isSuccess()) {
                String mobile = owner.activity.mobile;
                // The activity's remark field is what is sent as the branch number.
                String branchNo = owner.activity.remark;
                // The policy code is always sent empty on this path.
                String polCode = "";
                String idNo = owner.activity.idNo;
                String birthDate = owner.activity.birthDate;
                // This is the idType already converted by BindPolicyClickListener before the first
                // task ran.
                String idType = owner.activity.idType;
                String holderName = owner.activity.holderName;
                String gender = owner.activity.gender;

                // The eight strings go in this fixed order: mobile, branch, policy code, id
                // number, birth date, id type, name, gender.
                new AddBindingStepTwoTask(owner.activity, new BindCompleteCallback(this))
                        .execute(mobile, branchNo, polCode,
                                idNo, birthDate, idType,
                                holderName, gender);
            } else {
                ToastUtils.show(owner.activity, result.getErrorMessage(),
                        ResultType.WRONG);
            }
        }
    }
}
