/*
 * Completes the premium-advance change after MafpTypeQueryTask replies to
 * ChangeAdvanceClickListener. A null or failed result only shows a toast and leaves
 * PolicyBaoFeiDianjiaoCodeActivity open, so the user can submit again. On success it stops the
 * activity's countdown helper, confirms the change, calls ActivityNavigator with three screen
 * classes, and posts message 0 to PolicyActivity's static handler.
 */
package com.daldetro.ebz.ui.policy.change;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.policy.MafpTypeCallback;
import com.daldetro.ebz.ui.policy.PolicyActivity;
import com.daldetro.ebz.ui.policy.PolicyChangeMtnMafpTypeActivity;
import com.daldetro.ebz.R;

class ChangeAdvanceCallback implements MafpTypeCallback {
    final ChangeAdvanceClickListener owner;

    ChangeAdvanceCallback(ChangeAdvanceClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ApiResult apiResult) {
        if (apiResult == null || !apiResult.isSuccess()) {
            if (apiResult == null) {
                ToastUtils.show(owner.activity, R.string.pub_network_error, ResultType.WRONG);
            } else {
                ToastUtils.show(owner.activity, apiResult.getErrorMessage(), ResultType.WRONG);
            }
        } else {
            owner.activity.countdownHelper.stop();
            ToastUtils.show(owner.activity, "保费垫交方式变更成功", ResultType.RIGHT);
            ActivityNavigator.navigate(owner.activity, PolicyChangeMtnMafpTypeActivity.class, PolicyChangeActivity.class, PolicyBaoFeiDianjiaoCodeActivity.class);
            // Message 0 carries no data; what it triggers is decided by that handler.
            PolicyActivity.handler.sendEmptyMessage(0);
        }
    }
}
