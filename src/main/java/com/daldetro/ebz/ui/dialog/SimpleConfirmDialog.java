/*
 * Confirmation dialog that uses the caller's theme and the xksetting_log_dialog layout. The Back
 * key cannot close it, so the button_confirm view, which only dismisses, is the only way out.
 */
package com.daldetro.ebz.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.daldetro.ebz.R;

/**
 * 简单操作确认提示框
 * 
 */
public class SimpleConfirmDialog extends Dialog implements View.OnClickListener {

	public SimpleConfirmDialog(Context context, int theme) {
		super(context, theme);
		setCancelable(false);
	}

	private void bindListeners() {
		findViewById(R.id.button_confirm).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case (R.id.button_confirm):
			dismiss();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xksetting_log_dialog);
		bindListeners();
	}
}
