package com.sylarix.mobilebiz.chinalife.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 自定义对话框。
 * 
 */
public class CustomAlertDialog extends Dialog {

	/**
	 * Set only by the single-argument constructor.
	 */
	private Activity activity;

	/**
	 * 创建一个自定义对话框显示
	 * 
	 * @param context
	 *            Context 实例
	 */
	public CustomAlertDialog(Context context) {
		// This constructor accepts only an Activity context and throws ClassCastException for any
		// other.
		super(context);
		if (context instanceof Activity) {
			activity = (Activity) context;
		} else {
			throw new ClassCastException(
					"CustomDialog context must instance of Activity");
		}
	}

	/**
	 * 创建一个自定义对话框显示
	 * 
	 * @param context
	 *            Context 实例
	 * @param theme
	 *            对话框主题样式
	 */
	public CustomAlertDialog(Context context, int theme) {
		// The themed constructor skips the Activity check, so activity stays null.
		super(context, theme);
	}

	/**
	 * 创建一个自定义对话框显示
	 * 
	 * @param context
	 *            Context 实例
	 * @param cancelable
	 * @param cancelListener
	 */
	public CustomAlertDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
}
