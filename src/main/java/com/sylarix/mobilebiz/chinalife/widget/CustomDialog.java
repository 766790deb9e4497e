/*
 * A Dialog whose one-argument constructor accepts only an Activity context; the themed constructor
 * that CustomDialogBuilder.create uses, and the cancel-listener one, do no such check.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * 自定义控件-短信提示框
 *
 */
public class CustomDialog extends Dialog {

	private Activity ownerActivity;

	public CustomDialog(Context context) {
		super(context);
		// Any other context type is rejected immediately, so the failure happens at construction
		// rather than at show time.
		if (context instanceof Activity) {
			this.ownerActivity = (Activity) context;
		} else {
			throw new ClassCastException("CustomDialog context must instance of Activity");
		}
	}

	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}

	public CustomDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
}
