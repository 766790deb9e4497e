package com.sylarix.mobilebiz.chinalife.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * Closes the call/SMS dialog, then passes the tapped row's position to the builder's listener.
 */
class TelItemClickListener implements AdapterView.OnItemClickListener {

	private final TelCustomDialog dialog;
	final TelCustomDialogBuilder builder;

	TelItemClickListener(TelCustomDialogBuilder builder, TelCustomDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dialog.dismiss();
		if (builder.clickListener != null) {
			builder.clickListener.onClick(dialog, position);
		}
	}

}
