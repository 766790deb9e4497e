/*
 * Handles a tap by selecting policy index 0. It shows that detail at once when SessionData.loaded
 * is set, or opens the activity's dialog otherwise.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

import com.daldetro.ebz.common.SessionData;

/**
 * 显示保单详情点击监听器
 */
class PolicyDetailClickListener implements View.OnClickListener {

    /**
     * 所属页面
     */
    final MianPolicyDetailMessageActivity activity;

    /**
     * 构造函数<br/>
     */
    PolicyDetailClickListener(MianPolicyDetailMessageActivity activity) {
        this.activity = activity;
    }

    /**
     * 执行事件<br/>
     */
    @Override
    public void onClick(View view) {
        // Set first so that ProgressDismissHandler shows index 0 once the dialog is dismissed.
        this.activity.selectedIndex = 0;
        if (SessionData.loaded) {
            this.activity.showPolicyDetail(0);
        } else {
            this.activity.showDialog();
        }
    }
}
