/*
 * Yes/no confirmation dialog: each button closes the dialog and then calls the matching caller
 * listener through ConfirmPositiveListener or ConfirmNegativeListener, which read this class's
 * fields.
 */
package com.daldetro.ebz.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.daldetro.ebz.R;

/**
 * 确认对话框
 */
public class ConfirmDialog extends Dialog {
	Button positiveButton, negativeButton;
	Activity ownerActivity;
	View.OnClickListener positiveListener, negativeListener;
	
	/**
	 * pListener and nListener may each be null, in which case that button just dismisses.
	 */
	public ConfirmDialog(Activity ownerActivity, View.OnClickListener pListener,
			View.OnClickListener nListener) {
		super(ownerActivity, R.style.prompt_dialog);
		this.ownerActivity = ownerActivity;
		positiveListener = pListener;
		negativeListener = nListener;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ebz_optionsdeleteemail_list);
		// These fields must be set before the helper listeners run, because they pass them to the
		// caller in place of the clicked view.
		positiveButton = (Button) findViewById(R.id.positiveButton);
		negativeButton = (Button) findViewById(R.id.negativeButton);
		positiveButton.setOnClickListener(new ConfirmPositiveListener(this));
		negativeButton.setOnClickListener(new ConfirmNegativeListener(this));
	}

}
