/*
 * Forwards every click on the view it is attached to, along with that view, to
 * AddHolderActivity.access$2400 for the activity it holds.
 */
package com.daldetro.ebz.ui.gevey;

import android.view.View;

class HolderClickListener implements View.OnClickListener {

	final AddHolderActivity activity;

	HolderClickListener(AddHolderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AddHolderActivity.access$2400(activity, v);
	}

}
