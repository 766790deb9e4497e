/*
 * Confirm button of the delete dialog for the message at a fixed list position. Entries whose
 * getStatus() is "03" go through MessageDeleteTask, and DeleteCallback removes them locally only
 * after a server success. Any other entry is removed here at once, with the same save and notify
 * steps.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.View;

import com.daldetro.ebz.storage.PreferenceStore;
import com.daldetro.ebz.message.task.MessageDeleteTask;

class DeleteClickListener implements View.OnClickListener {
    private final int position;

    DeleteClickListener(MessageLongClickListener messageLongClickListener, int i) {
        this.listener = messageLongClickListener;
        this.position = i;
    }

    final MessageLongClickListener listener;

    public void onClick(View v) {
        // messages of type "03" are deleted remotely before being removed locally
        if (this.listener.adapter.activity.messages.get(this.position).getStatus().equals("03")) {
            // The task's single argument is the entry's getSubject() value.
            new MessageDeleteTask(this.listener.adapter.activity, new DeleteCallback(this, this.position)).execute(new String[]{this.listener.adapter.activity.messages.get(this.position).getSubject()});
            return;
        }
        this.listener.adapter.activity.messages.remove(this.position);
        this.listener.adapter.activity.updateVisibility();
        PreferenceStore.saveTempEmails(this.listener.adapter.activity, this.listener.adapter.activity.messages, false);
        this.listener.adapter.activity.notifyParentHandler();
    }
}
