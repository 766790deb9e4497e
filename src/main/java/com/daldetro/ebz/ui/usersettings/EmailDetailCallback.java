/*
 * Fills EmailDetailMessageActivity from a message-detail reply. On success it copies ten string
 * fields of the "messageInfo" map into the activity. It then shows the content and saves the
 * message, and sends empty message 0 to UserSettingsActivity.mainHandler if that handler exists.
 * Null and failed results only show a toast.
 */
package com.daldetro.ebz.ui.usersettings;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.message.task.MessageDetailCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.Map;

class EmailDetailCallback implements MessageDetailCallback {
    final EmailDetailMessageActivity activity;

    EmailDetailCallback(EmailDetailMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApiResult apiResult) {
        if (apiResult == null) {
            ToastUtils.show(this.activity, R.string.wrong_when_network, ResultType.WRONG);
        } else
            if (apiResult.isSuccess()) {
                // The cast is unchecked: values are taken as Strings, and a key absent from the
                // map leaves the matching activity field null.
                Map<String, String> val = (Map<String, String>) apiResult.getData().get("messageInfo");
                this.activity.createTime = val.get("createTime");
                this.activity.dataContent = val.get("dataContent");
                this.activity.ecno = val.get("ecno");
                this.activity.messageId = val.get("id");
                this.activity.isRead = val.get("isRead");
                this.activity.msgType = val.get("msgType");
                this.activity.sendType = val.get("sendType");
                this.activity.simpleText = val.get("simpleText");
                this.activity.sysCode = val.get("sysCode");
                this.activity.textContent = val.get("textContent");
                System.out.println("读取消息成功");
                // All fields are assigned before showContent and saveMessage are called.
                this.activity.showContent();
                this.activity.saveMessage();
                // mainHandler is a static field and may be null; in that case the notification is
                // skipped.
                if (UserSettingsActivity.mainHandler != null) {
                    UserSettingsActivity.mainHandler.sendEmptyMessage(0);
                }
            } else {
                ToastUtils.show(this.activity, apiResult.getErrorMessage(), ResultType.WRONG);
            }
    }
}
