/*
 * ListView adapter over EmailMessageActivity.messages. It reads the list directly on each call, so
 * counts and rows follow changes whenever the list is redrawn. Each row keeps a MessageViewHolder
 * in its view tag. Each bind attaches a fresh click listener that opens the message and a
 * long-click listener that offers deletion.
 */
package com.daldetro.ebz.ui.usersettings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldetro.ebz.R;

public class EmailMessageAdapter extends BaseAdapter {
    final EmailMessageActivity activity;

    public EmailMessageAdapter(EmailMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.activity.messages.size();
    }

    @Override
    public Object getItem(int position) {
        return this.activity.messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when an earlier entry is removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        MessageViewHolder holder;
        // A recycled row reuses the holder from its tag, which skips inflation and the
        // findViewById lookups.
        if (view == null) {
            view = LayoutInflater.from(this.activity).inflate(R.layout.email_message_list_item, null);
            holder = new MessageViewHolder(this);
            holder.titleView = (TextView) view.findViewById(R.id.subject);
            holder.timeView = (TextView) view.findViewById(R.id.createdAt);
            holder.contentView = (TextView) view.findViewById(R.id.content);
            holder.iconView = (ImageView) view.findViewById(R.id.mail_icon);
            view.setTag(holder);
        } else {
            holder = (MessageViewHolder) view.getTag();
        }
        holder.titleView.setText(this.activity.messages.get(position).getToken());
        holder.timeView.setText(this.activity.messages.get(position).getReceivedAt());
        // The icon is chosen by getMessageId() being "0" or "1"; any other value leaves whatever
        // icon the recycled row showed last.
        if (this.activity.messages.get(position).getMessageId().equals("0")) {
            holder.iconView.setImageResource(R.drawable.icon_mail_unread);
        } else if (this.activity.messages.get(position).getMessageId().equals("1")) {
            holder.iconView.setImageResource(R.drawable.icon_mail_readed);
        }
        // Listeners are replaced on every bind so they carry the current position, not the one the
        // recycled view was first built for.
        view.setOnClickListener(new MessageClickListener(this, position, holder));
        view.setOnLongClickListener(new MessageLongClickListener(this, position));
        return view;
    }
}
