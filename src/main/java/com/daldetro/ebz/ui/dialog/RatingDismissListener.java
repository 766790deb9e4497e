/*
 * Stops the star animation, records that the user confirmed, and closes the RatingDialog.
 * confirmed is set before dismiss, so any code that runs after the close reads true.
 */
package com.daldetro.ebz.ui.dialog;

import android.view.View;

class RatingDismissListener implements View.OnClickListener {

	final RatingDialog owner;

	RatingDismissListener(RatingDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.running = false;
		owner.confirmed = true;
		owner.dismiss();
	}
}
