/*
 * After normal dispatch of each message, closes the activity's dialog if it is showing. It then
 * refreshes the whole view when selectedIndex is -1, or shows the detail at selectedIndex
 * otherwise.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.os.Handler;
import android.os.Message;

class ProgressDismissHandler extends Handler {

    /**
     * 所属页面
     */
    final MianPolicyDetailMessageActivity activity;

    /**
     * 构造函数<br/>
     */
    ProgressDismissHandler(MianPolicyDetailMessageActivity activity) {
        this.activity = activity;
    }

    /**
     * 分发消息<br/>
     */
    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        // When no dialog is showing, nothing further happens, so a message that arrives late
        // redraws nothing.
        if (this.activity.dialog != null && this.activity.dialog.isShowing()) {
            // 关闭对话框
            this.activity.dialog.dismiss();
            // 显示详情
            if (-1 == this.activity.selectedIndex) {
                this.activity.refreshView();
            } else {
                this.activity.showPolicyDetail(this.activity.selectedIndex);
            }
        }
    }
}
