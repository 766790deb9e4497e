/*
 * An AlertDialog that shows an inflated custom layout in place of the standard one, reaching its
 * title, message and three buttons through a DialogViewHolder. The layout is inflated and bound in
 * the constructor, so title, message and buttons can be set before the dialog is shown. onCreate
 * then sets that layout as the content.
 */
package com.sylarix.mobile.widget;

import com.sylarix.mobile.R;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

public class MessageDialog extends AlertDialog {
	Context context;
	private DialogViewHolder dialogViews;
	private View contentView;

	protected MessageDialog(Context context) {
		super(context);
		this.context = context;
		this.contentView = LayoutInflater.from(context).inflate(R.layout.msgdialog, null);
		dialogViews = new DialogViewHolder(this,contentView);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This runs after super.onCreate, so the custom view is set once AlertDialog's own setup
		// is done.
		setContentView(contentView);
	}

	@Override
	public void setButton(CharSequence text, OnClickListener listener) {
		Button positiveButton = this.dialogViews.positiveButton;
		positiveButton.setText(text);
		positiveButton.setVisibility(View.VISIBLE);
		positiveButton.setOnClickListener(new PositiveClickListener(this,listener));
		// The listener is also handed to AlertDialog, while the custom button gets a wrapper that
		// calls it and then dismisses the dialog.
		super.setButton(text, listener);
	}

	@Override
	public void setButton2(CharSequence text, OnClickListener listener) {
		Button negativeButton = this.dialogViews.negativeButton;
		negativeButton.setText(text);
		negativeButton.setVisibility(View.VISIBLE);
		negativeButton.setOnClickListener(new NegativeClickListener(this,listener));
		super.setButton2(text, listener);
	}

	@Override
	public void setButton3(CharSequence text, OnClickListener listener) {
		Button neutralButton = this.dialogViews.neutralButton;
		neutralButton.setText(text);
		neutralButton.setVisibility(View.VISIBLE);
		neutralButton.setOnClickListener(new NeutralClickListener(this,listener));
		super.setButton3(text, listener);
	}

	@Override
	public void setMessage(CharSequence message) {
		this.dialogViews.setMessageText(message);
	}

	@Override
	public void setTitle(CharSequence title) {
		dialogViews.setTitleText(title);
	}
}
