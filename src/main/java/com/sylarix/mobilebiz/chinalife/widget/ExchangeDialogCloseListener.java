/*
 * Dismisses its dialog when the close icon is clicked. ExchangeDialog.dismiss also clears any
 * static view fields that belong to that dialog.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.view.View;

class ExchangeDialogCloseListener implements View.OnClickListener {

	private final ExchangeDialog dialog;
	final ExchangeDialogBuilder builder;

	ExchangeDialogCloseListener(final ExchangeDialogBuilder eb, ExchangeDialog dialog) {
		this.builder = eb;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		 if (dialog != null) {
			 dialog.dismiss();
		 }
	}

}
