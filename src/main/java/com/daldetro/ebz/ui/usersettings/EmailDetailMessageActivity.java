/*
 * Shows the body of one message. When the launch intent's "method" extra is anything but "Push",
 * every field is read from intent extras and the text is shown at once. For "Push", a
 * MessageDetailTask fetches the message by its "id" extra and reports to an EmailDetailCallback.
 * saveMessage puts the current fields, as an EmailRecord, at the front of the locally stored
 * message list.
 */
package com.daldetro.ebz.ui.usersettings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.storage.EmailRecord;
import com.daldetro.ebz.storage.PreferenceStore;
import com.daldetro.ebz.message.task.MessageDetailTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.List;

public class EmailDetailMessageActivity extends SuperActivity {

	private TextView contentText;

	/**
	 * The fields start as "", but a list launch overwrites each one with getStringExtra, which
	 * gives null for a missing extra.
	 */
	String createTime = "", dataContent = "", ecno = "", messageId = "",
			isRead = "", msgType = "", sendType = "", simpleText = "",
			sysCode = "", textContent = "";
	private String title = "";

	private String method;
	private Intent intent;

	private void initViews() {
		contentText = (TextView) findViewById(R.id.textview_content);
	}

	private void loadMessage() {
		// A null method is handled like a launch from the list.
		if (method == null || !method.equals("Push")) {
			// 从列表中传过来
			createTime = intent.getStringExtra("createTime");
			dataContent = intent.getStringExtra("dataContent");
			ecno = intent.getStringExtra("ecno");
			messageId = intent.getStringExtra("id");
			isRead = intent.getStringExtra("isRead");
			msgType = intent.getStringExtra("msgType");
			sendType = intent.getStringExtra("sendType");
			simpleText = intent.getStringExtra("simpleText");
			sysCode = intent.getStringExtra("sysCode");
			textContent = intent.getStringExtra("textContent");
			title = intent.getStringExtra("title");
			showContent();
		} else {
			// 从网络中传过来
			loadPushMessage();
		}

	}

	private void loadPushMessage() {
		MessageDetailTask task = new MessageDetailTask(this,
				new EmailDetailCallback(this));
		if (PreferenceStore.currentAccount != null) {
			// Only the message id extra is sent; whether to request at all depends on the static
			// PreferenceStore.currentAccount.
			task.execute(intent.getStringExtra("id"));
		} else {
			// With no current account no request is made, and the toast is the only feedback.
			ToastUtils.show(EmailDetailMessageActivity.this, "推送消息异常！",
					ResultType.WRONG);
		}
	}

	final void saveMessage() {
		List<EmailRecord> messages = PreferenceStore
				.loadTempEmails(EmailDetailMessageActivity.this);
		// Inserting at index 0 keeps the newest record first in the stored list.
		messages.add(
				0,
				new EmailRecord(createTime, dataContent, ecno, messageId,
						isRead, msgType, sendType, simpleText, sysCode,
						textContent, title));
		PreferenceStore.saveTempEmails(EmailDetailMessageActivity.this,
				messages, false);
	}

	final void showContent() {
		// Concatenating "" turns a null body into the text "null" instead of throwing.
		contentText.setText(textContent + "");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_message_detail_info);
		super.onCreate(savedInstanceState);

		// intent and method must be set before loadMessage, which reads both; initViews must also
		// run first, because showContent writes to contentText.
		intent = getIntent();
		method = intent.getStringExtra("method");
		initViews();
		loadMessage();

	}

}
