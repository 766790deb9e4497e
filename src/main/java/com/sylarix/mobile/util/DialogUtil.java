/*
 * Thin wrappers over ActionSheet.showAlertDialog that always pass the title "提示": a plain message,
 * a message whose button reports to one listener, or a confirmation whose yes/no labels and
 * listeners are passed on in that order.
 */
package com.sylarix.mobile.util;

import android.content.Context;
import android.content.DialogInterface;

import com.sylarix.mobile.widget.ActionSheet;

/**
 * 使用 DialogInterface 监听器的提示框
 */
public class DialogUtil {

	public static void showMessage(Context context, String message) {
		ActionSheet.showAlertDialog(context, message, "提示");
	}

	public static void showMessageWithAction(Context context, String message, DialogInterface.OnClickListener listener) {
		ActionSheet.showAlertDialog(context, message, "提示", listener);
	}

	public static void showConfirm(Context context, String message, String yesLabel, String noLabel,
			DialogInterface.OnClickListener yes, DialogInterface.OnClickListener no) {
		ActionSheet.showAlertDialog(context, message, "提示", yesLabel, noLabel, yes, no);
	}
}
