/*
 * Handles the server reply to a remote delete started by DeleteClickListener. A null result shows
 * the network-error toast. A success removes the message at the captured position, refreshes
 * visibility, saves the list through PreferenceStore and notifies the parent handler. Any other
 * result toasts the server's error message.
 */
package com.daldetro.ebz.ui.usersettings;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.storage.PreferenceStore;
import com.daldetro.ebz.message.task.MessageDeleteCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class DeleteCallback implements MessageDeleteCallback {
    private final int position;

    DeleteCallback(DeleteClickListener deleteClickListener, int i) {
        this.listener = deleteClickListener;
        this.position = i;
    }

    final DeleteClickListener listener;

    public void onResult(ApiResult apiResult) {
        if (apiResult == null) {
            ToastUtils.show(this.listener.listener.adapter.activity, R.string.wrong_when_network, ResultType.WRONG);
        } else if (apiResult.isSuccess()) {
            // Removal uses the index captured at long-press time, so it relies on the list not
            // having changed while the request ran.
            this.listener.listener.adapter.activity.messages.remove(this.position);
            this.listener.listener.adapter.activity.updateVisibility();
            PreferenceStore.saveTempEmails(this.listener.listener.adapter.activity, this.listener.listener.adapter.activity.messages, false);
            this.listener.listener.adapter.activity.notifyParentHandler();
        } else {
            ToastUtils.show(this.listener.listener.adapter.activity, apiResult.getErrorMessage(), ResultType.WRONG);
        }
    }
}
