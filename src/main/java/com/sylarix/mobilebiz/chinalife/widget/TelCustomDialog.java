/*
 * A Dialog with static titleText, messageText and listView fields shared by every instance.
 * TelCustomDialogBuilder.create replaces listView each time, and the one-argument constructor
 * accepts only an Activity.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ListView;

/**
 * 自定义控件-拨打电话/短信提示框
 *
 */
public class TelCustomDialog extends Dialog {

	private Activity ownerActivity;
	public static String titleText, messageText;
	public static ListView listView;

	public TelCustomDialog(Context context) {
		super(context);
		if (context instanceof Activity) {
			this.ownerActivity = (Activity) context;
		} else {
			// The themed constructor used by the builder skips this check.
			throw new ClassCastException("TelCustomDialog context must instance of Activity");
		}
	}

	public TelCustomDialog(Context context, int theme) {
		super(context, theme);
	}

	public TelCustomDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

}
