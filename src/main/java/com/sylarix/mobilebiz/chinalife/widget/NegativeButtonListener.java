/*
 * Click handler that create() attaches to the cancel button. It dismisses the dialog, then calls
 * the builder's negative listener, if any, passing the stored button rather than the clicked view.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.view.View;
import android.widget.Button;

/**
 * 关闭按钮点击监听器，结束对话框显示，并触发监听器回调。
 * 
 */
class NegativeButtonListener implements android.view.View.OnClickListener {

	final CustomAlertDialogBuilder builder;
	private final CustomAlertDialog dialog;
	private final Button button;

	/**
	 * 创建关闭按钮监听器
	 * 
	 * @param builder
	 *            创建器实例
	 * @param dialog
	 *            对话框实例
	 * @param button
	 *            按钮实例
	 */
	NegativeButtonListener(CustomAlertDialogBuilder builder,
			final CustomAlertDialog dialog, Button button) {
		this.builder = builder;
		this.dialog = dialog;
		this.button = button;
	}

	/**
	 * 关闭按钮点击动作，隐藏并丢弃对话框显示，然后调用用户监听器。
	 */
	@Override
	public void onClick(View v) {
		// Dismissal runs before the callback, so the dialog is closed even if the callback throws.
		dialog.dismiss();
		if (builder.negativeListener != null) {
			builder.negativeListener.onClick(button);
		}
	}
}
