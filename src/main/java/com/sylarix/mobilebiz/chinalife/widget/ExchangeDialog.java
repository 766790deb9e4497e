package com.sylarix.mobilebiz.chinalife.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 自定义控件-积分兑换提示框
 *
 */
public class ExchangeDialog extends Dialog {

	private Activity ownerActivity;

	/**
	 * These are static and are overwritten by each create(), so they point at the views of the
	 * most recently built dialog, until dismiss() clears those of the dismissed dialog.
	 */
	public static EditText firstEdit, secondEdit;
	public static TextView titleView, hintView, messageView;

	public ExchangeDialog(Context context) {
		super(context);
		if (context instanceof Activity) {
			this.ownerActivity = (Activity) context;
		} else {
			// The message names CustomDialog, but it is thrown by this class. Only this
			// constructor checks that the context is an Activity.
			throw new ClassCastException("CustomDialog context must instance of Activity");
		}
	}

	public ExchangeDialog(Context context, int theme) {
		super(context, theme);
	}

	public ExchangeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	public void dismiss() {
		if (ownsView(firstEdit)) firstEdit = null;
		if (ownsView(secondEdit)) secondEdit = null;
		if (ownsView(titleView)) titleView = null;
		if (ownsView(hintView)) hintView = null;
		if (ownsView(messageView)) messageView = null;
		super.dismiss();
	}

	private boolean ownsView(View v) {
		return v != null && getWindow() != null && v.getRootView() == getWindow().getDecorView();
	}
}
