/*
 * Shows a choice dialog of customer service numbers, where each row is a value and its label. The
 * selected value goes to ServicePhoneSelectListener to be dialled. The listener is attached after
 * show, so the dialog is already visible by then.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.widget.ChoiceDialog;

class ServicePhoneClickListener implements View.OnClickListener {
	final Launcher launcher;

	ServicePhoneClickListener(Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	public void onClick(View v) {
		ChoiceDialog dialog = ChoiceDialog.create2(launcher, "客服电话");
		dialog.setItems(new String[][] { { "4000000001", "4000000001（财险客户专用）" },
				{ "90001", "90001（寿险、财险客户通用）" } });
		dialog.show();
		dialog.setOnSelectListener(new ServicePhoneSelectListener(this));
	}
}
