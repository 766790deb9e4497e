/*
 * Modal dialog that shows four caller-supplied strings (title, message, subtitle and footer) in
 * the info_dialog layout, and closes when its btn_no view is clicked. The constructor stores the
 * strings and onCreate copies them into the views, so they are fixed once the dialog is first
 * shown.
 */
package com.daldetro.ebz.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.daldetro.ebz.R;

public class InfoDialog extends Dialog {

	private Context context;
	private String titleText;
	private String messageText;
	private String subtitleText;
	private String footerText;

	private TextView titleView;
	private TextView messageView;
	private TextView subtitleView;
	private TextView footerView;

	public InfoDialog(Context context, String title, String message,
			String subtitle, String footer) {
		super(context, R.style.generic_modal_dialog);
		this.titleText = title;
		this.messageText = message;
		this.subtitleText = subtitle;
		this.footerText = footer;
		this.context = context;
	}

	private void bindViews() {
		titleView = (TextView) findViewById(R.id.title_view_3);
		messageView = (TextView) findViewById(R.id.message_view);
		subtitleView = (TextView) findViewById(R.id.subtitle);
		footerView = (TextView) findViewById(R.id.footer);
		titleView.setText(titleText);
		messageView.setText(messageText);
		subtitleView.setText(subtitleText);
		footerView.setText(footerText);
		findViewById(R.id.btn_no).setOnClickListener(new InfoDismissListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The views exist only after setContentView, so bindViews must run after it.
		setContentView(R.layout.info_dialog);
		bindViews();

	}
}
