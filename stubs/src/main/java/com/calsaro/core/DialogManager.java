// Stand-in for the payment plugin's dialog helper: one message dialog at a time.
package com.calsaro.core;

import android.app.AlertDialog;
import android.content.Context;

public class DialogManager {
	private static final DialogManager instance = new DialogManager();
	private AlertDialog dialog;

	public static DialogManager getInstance() {
		return instance;
	}

	public void showMessage(Context context, String button, String message) {
		dismiss();
		dialog = new AlertDialog.Builder(context).setMessage(message).setPositiveButton(button, null).show();
	}

	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
