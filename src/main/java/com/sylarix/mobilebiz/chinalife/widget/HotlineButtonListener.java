/*
 * Click listener for the HotlineDialog button: it dismisses the dialog, then calls the builder's
 * buttonListener with the button.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.view.View;
import android.widget.Button;

class HotlineButtonListener implements View.OnClickListener {
	private final HotlineDialog dialog;
	final HotlineDialogBuilder builder;
	private final Button button;

	HotlineButtonListener(HotlineDialogBuilder builder, HotlineDialog dialog, Button button) {
		this.builder = builder;
		this.dialog = dialog;
		this.button = button;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss(); // 自动使对话框消失
		// The listener is read at click time, so calling setButton after create() still takes
		// effect.
		if (this.builder.buttonListener != null) {
			this.builder.buttonListener.onClick(button); // 运行用户代码
		}
	}
}
