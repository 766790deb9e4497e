/*
 * Handles the detail reply for a tapped message. On success it first marks the row read: it
 * switches the holder's icon, sets the entry's message id to "1" and saves the list. It then
 * copies eleven string fields from "messageInfo" into an Intent, opens EmailDetailMessageActivity
 * and notifies the parent handler. Null and failed results only show a toast and leave the row as
 * it was.
 */
package com.daldetro.ebz.ui.usersettings;

import android.content.Intent;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.storage.PreferenceStore;
import com.daldetro.ebz.message.task.MessageDetailCallback;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.Map;

class MessageOpenCallback implements MessageDetailCallback {
    private final MessageViewHolder holder;
    private final int position;

    MessageOpenCallback(MessageClickListener messageClickListener, MessageViewHolder messageViewHolder, int i) {
        this.listener = messageClickListener;
        this.holder = messageViewHolder;
        this.position = i;
    }

    final MessageClickListener listener;

    public void onResult(ApiResult apiResult) {
        if (apiResult == null) {
            ToastUtils.show(this.listener.adapter.activity, R.string.wrong_when_network, ResultType.WRONG);
        } else if (apiResult.isSuccess()) {
            this.holder.iconView.setImageResource(R.drawable.icon_mail_readed);
            // "1" is the value EmailMessageAdapter maps to the read icon, so later redraws keep
            // the row shown as read.
            this.listener.adapter.activity.messages.get(this.position).setMessageId("1");
            this.listener.adapter.activity.updateVisibility();
            // The read mark is saved before the detail screen is started.
            PreferenceStore.saveTempEmails(this.listener.adapter.activity, this.listener.adapter.activity.messages, false);
            // This is a raw Map with a String cast on each value: a missing key gives a null
            // extra, and a non-String value throws ClassCastException.
            Map val = (Map) apiResult.getData().get("messageInfo");
            String dataContent = (String) val.get("dataContent");
            String ecno = (String) val.get("ecno");
            String id = (String) val.get("id");
            String isRead = (String) val.get("isRead");
            String msgType = (String) val.get("msgType");
            String sendType = (String) val.get("sendType");
            String simpleText = (String) val.get("simpleText");
            String sysCode = (String) val.get("sysCode");
            String textContent = (String) val.get("textContent");
            String title = (String) val.get("title");
            Intent intent = new Intent(this.listener.adapter.activity, EmailDetailMessageActivity.class);
            // The Intent keys repeat the map keys one to one; createTime is cast inline instead of
            // through a local.
            intent.putExtra("createTime", (String) val.get("createTime"));
            intent.putExtra("dataContent", dataContent);
            intent.putExtra("ecno", ecno);
            intent.putExtra("id", id);
            intent.putExtra("isRead", isRead);
            intent.putExtra("msgType", msgType);
            intent.putExtra("sendType", sendType);
            intent.putExtra("simpleText", simpleText);
            intent.putExtra("sysCode", sysCode);
            intent.putExtra("textContent", textContent);
            intent.putExtra("title", title);
            this.listener.adapter.activity.startActivity(intent);
            this.listener.adapter.activity.notifyParentHandler();
        } else {
            ToastUtils.show(this.listener.adapter.activity, apiResult.getErrorMessage(), ResultType.WRONG);
        }
    }
}
