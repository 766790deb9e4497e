/*
 * Turns a message-list reply into EmailRecord entries on EmailMessageActivity. On success, each
 * map in the "list" array is read field by field and empty or missing values become "". Each
 * record is inserted at index 0 of activity.messages, ahead of the entries already held. After the
 * loop the whole list is saved, visibility is updated and the parent handler is notified. An
 * absent or empty list returns without any of those steps, and null or failed results show a
 * toast.
 */
package com.daldetro.ebz.ui.usersettings;

import android.text.TextUtils;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.storage.EmailRecord;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.List;
import java.util.Map;

class EmailListCallback implements com.daldetro.ebz.message.task.MessageByEcnoCallback {
    final EmailMessageActivity activity;

    EmailListCallback(EmailMessageActivity activity) {
        this.activity = activity;
    }

    public void onResult(ApiResult apiResult) {
        if (apiResult == null) {
            ToastUtils.show(this.activity, R.string.wrong_when_network, ResultType.WRONG);
        } else if (apiResult.isSuccess()) {
            List<Map<String, Object>> messageList = (List) apiResult.getData().get("list");
            if (messageList != null && messageList.size() > 0) {
                String createTime;
                String dataContent;
                for (int i = 0; i < messageList.size(); i++) {
                    // The cast is unchecked, so each value is read as a String; a non-String value
                    // throws ClassCastException when it is assigned below.
                    Map<String, String> item = (Map) messageList.get(i);
                    createTime = item.get("createTime");
                    dataContent = item.get("dataContent");
                    String ecno = item.get("ecno");
                    String id = item.get("id");
                    String isRead = item.get("isRead");
                    String msgType = item.get("msgType");
                    String sendType = item.get("sendType");
                    String simpleText = item.get("simpleText");
                    String sysCode = item.get("sysCode");
                    String textContent = item.get("textContent");
                    String title = item.get("title");

                    // TextUtils.isEmpty is true for both null and "", so every EmailRecord
                    // argument is non-null; for example, an item with no title key yields title
                    // "".
                    if (TextUtils.isEmpty(createTime)) {
                        createTime = "";
                    }
                    if (TextUtils.isEmpty(dataContent)) {
                        dataContent = "";
                    }
                    if (TextUtils.isEmpty(ecno)) {
                        ecno = "";
                    }
                    if (TextUtils.isEmpty(id)) {
                        id = "";
                    }
                    if (TextUtils.isEmpty(isRead)) {
                        isRead = "";
                    }
                    if (TextUtils.isEmpty(msgType)) {
                        msgType = "";
                    }
                    if (TextUtils.isEmpty(sendType)) {
                        sendType = "";
                    }
                    if (TextUtils.isEmpty(simpleText)) {
                        simpleText = "";
                    }
                    if (TextUtils.isEmpty(sysCode)) {
                        sysCode = "";
                    }
                    if (TextUtils.isEmpty(textContent)) {
                        textContent = "";
                    }
                    if (TextUtils.isEmpty(title)) {
                        title = "";
                    }
                    // Insertion at 0 reverses the reply order: a reply of [A, B, C] ends as C, B,
                    // A, followed by the older messages.
                    this.activity.messages.add(0, new EmailRecord(createTime, dataContent, ecno, id, isRead, msgType, sendType, simpleText, sysCode, textContent, title));
                }
                // Saving, the visibility update and notification run once after all items, not
                // once per item.
                this.activity.saveMessages(this.activity.messages);
                this.activity.updateVisibility();
                this.activity.notifyParentHandler();
                return;
            }
            return;
        } else {
            ToastUtils.show(this.activity, apiResult.getErrorMessage(), ResultType.WRONG);
        }
    }
}
