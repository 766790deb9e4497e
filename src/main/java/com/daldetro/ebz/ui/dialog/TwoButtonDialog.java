/*
 * Modal dialog that cannot be cancelled, with two buttons from the two_button_dialog layout. A
 * click closes the dialog and then reaches the positive or negative listener passed to the
 * constructor. Both listeners are required, because the click handlers call them without a null
 * check.
 */
package com.daldetro.ebz.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.daldetro.ebz.R;

/**
 * 双按钮提示框
 * 
 */
public class TwoButtonDialog extends Dialog {

	private Context context;

	View.OnClickListener positiveListener;
	View.OnClickListener negativeListener;

	Button positiveButton;
	Button negativeButton;

	public TwoButtonDialog(Context context, View.OnClickListener positiveListener,
			View.OnClickListener negativeListener) {
		super(context, R.style.generic_modal_dialog);
		// The Back key cannot close it, so one of the two buttons must be pressed.
		this.setCancelable(false);
		this.context = context;
		this.positiveListener = positiveListener;
		this.negativeListener = negativeListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.two_button_dialog);
		positiveButton = (Button) findViewById(R.id.yiYiJu_bt);
		negativeButton = (Button) findViewById(R.id.no_bt);
		positiveButton.setOnClickListener(new PositiveClickListener(this));
		negativeButton.setOnClickListener(new NegativeClickListener(this));
	}

}
