/*
 * Lists stored messages and syncs newer ones. onCreate starts with an empty list, replaces it with
 * the stored copy when that copy is non-empty, and toggles the empty view. It then pings the
 * settings screen's handler and starts a MessageByEcnoTask, whose EmailListCallback receives the
 * result.
 */
package com.daldetro.ebz.ui.usersettings;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.storage.EmailRecord;
import com.daldetro.ebz.storage.PreferenceStore;
import com.daldetro.ebz.message.task.MessageByEcnoTask;
import com.daldetro.ebz.ui.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class EmailMessageActivity extends SuperActivity {

	private ListView messageList;
	private EmailMessageAdapter messageAdapter;
	List<EmailRecord> messages;
	ConfirmDialog adBanner;

	LinearLayout emptyLayout;

	/**
	 * A null or empty list shows the placeholder and hides the list; only the non-empty branch
	 * refreshes the adapter.
	 */
	final void updateVisibility() {
		if (messages == null || messages.size() <= 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			messageList.setVisibility(View.GONE);
		} else {
			emptyLayout.setVisibility(View.GONE);
			messageList.setVisibility(View.VISIBLE);
			messageAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Persists the messages field, plus the receive time of its first element. An empty list makes
	 * get(0) throw IndexOutOfBoundsException.
	 */
	void saveMessages(List<EmailRecord> list) {
		PreferenceStore.saveTempEmails(EmailMessageActivity.this, messages,
				false);
		PreferenceStore.saveTempEmailTime(EmailMessageActivity.this,
				messages.get(0).getReceivedAt(), false);
	}

	private void loadLocalMessages() {
		// The stored list is loaded twice; the second load becomes messages only when the first
		// one was non-empty.
		if (PreferenceStore.loadTempEmails(EmailMessageActivity.this).size() > 0) {
			messages = PreferenceStore.loadTempEmails(EmailMessageActivity.this);
		}
	}

	final void notifyParentHandler() {
		// Sends an empty message with what 0 to the static handler, only when that handler has
		// been set.
		if (UserSettingsActivity.mainHandler != null)
			UserSettingsActivity.mainHandler.sendEmptyMessage(0);
	}

	private void syncMessages() {
		MessageByEcnoTask task = new MessageByEcnoTask(this,
				new EmailListCallback(this));
		String createTime = "";
		// An empty list sends "" as the time; otherwise the request carries the stored time.
		if (messages.size() > 0) {
			createTime = PreferenceStore.loadTempEmailTime(EmailMessageActivity.this);
			System.out.println("****" + createTime);
		}
		task.execute(createTime);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_message_center);
		super.onCreate(savedInstanceState);

		emptyLayout = (LinearLayout) findViewById(R.id.linearlayout_messages_empty);
		messages = new ArrayList<EmailRecord>();

		messageList = (ListView) findViewById(R.id.list_messages);
		messageAdapter = new EmailMessageAdapter(this);
		messageList.setAdapter(messageAdapter);

		loadLocalMessages();
		updateVisibility();
		notifyParentHandler();
		syncMessages();

	}

}
