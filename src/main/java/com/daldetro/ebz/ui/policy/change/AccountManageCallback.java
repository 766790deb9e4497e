/*
 * Handles the reply to the transfer-grant query started by AccountManageClickListener, reading and
 * driving the PolicyChangeActivity that listener holds. A null result shows a network error and
 * closes the activity. Success opens PolicyAccountManageActivity for the selected policy. Any
 * other result shows the server's message and then calls ActivityNavigator with the account-manage
 * and policy-change screen classes.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.common.util.AnimationUtil;
import com.daldetro.ebz.policy.async.QueryResultCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.R;

class AccountManageCallback implements QueryResultCallback {
    final AccountManageClickListener owner;

    AccountManageCallback(AccountManageClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ApiResult apiResult) {
        if (apiResult == null) {
            ToastUtils.show(owner.activity, R.string.pub_network_error, ResultType.WRONG);
            owner.activity.finish();
        } else if (apiResult.isSuccess()) {
            Intent intent = new Intent(owner.activity, PolicyAccountManageActivity.class);
            // Only the selected list index goes to the next screen; no policy number is passed.
            intent.putExtra("index", owner.activity.index);
            owner.activity.startActivity(intent);
            AnimationUtil.applyForwardTransition(owner.activity);
        } else {
            ToastUtils.show(owner.activity, apiResult.getErrorMessage(), ResultType.WRONG);
            ActivityNavigator.navigate(owner.activity, PolicyAccountManageActivity.class, PolicyChangeActivity.class);
        }
    }
}
