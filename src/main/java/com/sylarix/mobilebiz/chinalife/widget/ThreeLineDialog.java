/*
 * Dialog subclass whose public static fields hold the title, message and button views.
 * ThreeLineDialogBuilder.create assigns them on each build, so after a create they point at that
 * build's views.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

/**
 * 一个提示对话框控件。
 */
public class ThreeLineDialog extends Dialog {

	public static TextView titleView;
	public static TextView messageView;
	public static TextView buttonView;
	private Activity activity;

	public ThreeLineDialog(Context context) {
		super(context);
		// Only this one-argument constructor rejects a context that is not an Activity.
		if (context instanceof Activity) {
			activity = (Activity) context;
		} else {
			throw new ClassCastException(
					"CustomDialog context must instance of Activity");
		}
	}

	public ThreeLineDialog(Context context, int theme) {
		super(context, theme);
	}

	public ThreeLineDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

}
