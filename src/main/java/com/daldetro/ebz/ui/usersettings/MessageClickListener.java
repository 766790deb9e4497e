/*
 * Row click handler: it starts MessageDetailTask with the getSubject() value of the message at the
 * bound position. It hands the row's holder and position to MessageOpenCallback, so the reply can
 * mark that row read.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;

import com.daldetro.ebz.message.task.MessageDetailTask;

class MessageClickListener implements View.OnClickListener {
    private final MessageViewHolder holder;
    private final int position;

    MessageClickListener(EmailMessageAdapter adapter, int i, MessageViewHolder messageViewHolder) {
        this.adapter = adapter;
        this.position = i;
        this.holder = messageViewHolder;
    }

    final EmailMessageAdapter adapter;

    public void onClick(View v) {
        new MessageDetailTask(this.adapter.activity, new MessageOpenCallback(this, this.holder, this.position)).execute(new String[]{this.adapter.activity.messages.get(this.position).getSubject()});
    }
}
