/*
 * Hands the click to the activity's submit method, which does all checking and sending.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

/**
 * 联系信息变更第一步的"下一步"按钮：校验后提交。
 */
class SaveClickListener implements View.OnClickListener
{
    final PolicyMtnHldCustInfoStepOneActivity activity;

    SaveClickListener(PolicyMtnHldCustInfoStepOneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.submit();
    }
}
