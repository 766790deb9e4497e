/*
 * Handles the result of loading policy details for PolicyMtnManQieaActivity. Success fills the
 * screen through fillData, and a server failure shows the server's error message. A null result
 * shows the network-error toast and leaves through ActivityNavigator toward
 * PolicyChargeAboutActivity.
 */
package com.daldetro.ebz.ui.policy.charge;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.policy.task2.PolicyDetailListener;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class AboutRedirectCallback implements PolicyDetailListener {
    final PolicyMtnManQieaActivity activity;
    AboutRedirectCallback(PolicyMtnManQieaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPolicyDetailLoaded(ApiResult returnValue) {
        if(returnValue == null) {
            ToastUtils.show(activity, R.string.network_error, ResultType.WRONG);
            ActivityNavigator.navigate(activity, PolicyMtnManQieaActivity.class, PolicyChargeAboutActivity.class);
            // Returning here keeps isSuccess from being called on a null result.
            return;
        }

        if(returnValue.isSuccess()) {
            activity.fillData();
        } else {
            ToastUtils.show(activity, returnValue.getErrorMessage(), ResultType.WRONG);
        }
    }
}
