/*
 * Handles a detail-loading ApiResult. A null or failed result shows a toast on the activity
 * reached through the holder's listener. Success sets SessionData.loaded and, when
 * PolicyDetailMessageActivity has a handler, sends it an empty message with code 0.
 */
package com.daldetro.ebz.ui.mianlogin;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.task.DetailCallback;
import com.daldetro.ebz.ui.policy.PolicyDetailMessageActivity;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 * 保单详情回调函数<br/>
 */
class PolicyDetailResultCallback implements DetailCallback {

    final ConfirmCallback holder;

    /**
     * 构造函数
     */
    PolicyDetailResultCallback(ConfirmCallback holder) {
        this.holder = holder;
    }

    /**
     * 传递数据<br/>
     *
     * @param result 数据
     */
    @Override
    public void deliver(ApiResult result) {
        if (result == null) {
            ToastUtils.show(this.holder.listener.activity, R.string.request_failure, ResultType.WRONG);
        } else if (result.isSuccess()) {
            // Once set, PolicyDetailClickListener shows details directly instead of opening the
            // dialog.
            SessionData.loaded = true;
            // The handler is static and may be null, so the message is sent only when one has been
            // set.
            if (PolicyDetailMessageActivity.handler != null) {
                PolicyDetailMessageActivity.handler.sendEmptyMessage(0);
            }
        } else {
            ToastUtils.show(this.holder.listener.activity, result.getErrorMessage(), ResultType.WRONG);
        }
    }
}
