/*
 * Opens the filter popup anchored to the clicked view. It first sets the title's right-hand
 * drawable to grouplist_title_arrow, the same image the dismiss listener restores.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.widget.PopupListMenu;

class NetworkFilterShowListener implements View.OnClickListener {
	private final PopupListMenu dialog;
	final NetworkList owner;

	NetworkFilterShowListener(NetworkList owner, PopupListMenu dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		owner.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, owner.getResources().getDrawable(R.drawable.grouplist_title_arrow), null);
		dialog.show(v);
	}
}
