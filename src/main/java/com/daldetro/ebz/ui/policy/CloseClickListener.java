/*
 * Closes the contact-update step-one screen with finish when the button is clicked.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

/**
 * 标题栏返回按钮：关闭当前界面。
 */
class CloseClickListener implements View.OnClickListener
{
    final PolicyMtnHldCustInfoStepOneActivity activity;

    CloseClickListener(PolicyMtnHldCustInfoStepOneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
