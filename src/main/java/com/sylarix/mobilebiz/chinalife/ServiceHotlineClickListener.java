/*
 * Builds and shows the service hotline dialog. It wires the cancel button and the four static row
 * views of HotlineDialog to listeners that reach the activity through this instance.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobilebiz.chinalife.widget.HotlineDialog;
import com.sylarix.mobilebiz.chinalife.widget.HotlineDialogBuilder;

class ServiceHotlineClickListener implements View.OnClickListener {

	final ChinaLifeActivity activity;

	ServiceHotlineClickListener(ChinaLifeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		final HotlineDialogBuilder hotlineDialog = new HotlineDialogBuilder(activity);
		hotlineDialog.setButton("取消", new DialogCancelClickListener(this, hotlineDialog));
		// The listeners are attached after create(), and each call replaces any listener an
		// earlier dialog left on the static row views.
		final HotlineDialog dlg = hotlineDialog.create();

		HotlineDialog.pensionRow.setOnClickListener(new HotlineFirstClickListener(this));
		HotlineDialog.customerServiceRow.setOnClickListener(new HotlineSecondClickListener(this));
		HotlineDialog.autoSalesRow.setOnClickListener(new HotlineThirdClickListener(this));
		HotlineDialog.lifeSalesRow.setOnClickListener(new HotlineFourthClickListener(this));

		// Touches outside the dialog are ignored, which leaves the cancel button as the on-screen
		// way to close it.
		dlg.setCanceledOnTouchOutside(false);
		dlg.show();
	}
}
