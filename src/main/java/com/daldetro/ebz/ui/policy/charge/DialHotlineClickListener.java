/*
 * On click, shows a two-button dialog asking whether to dial the service line. The confirm and
 * cancel buttons get listeners that each keep this one as their parent.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;

import com.daldetro.ebz.common.util.DialogUtils;

/** 拨打热线点击 */
class DialHotlineClickListener implements View.OnClickListener {

    final PolicyNoticeActivity activity;

    DialHotlineClickListener(PolicyNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.showTwoButtonDialog(activity, "您是否要拨打服务专线:55500",
                new DialConfirmClickListener(this), new CancelClickListener(this));
    }
}
