/*
 * When the filter popup closes, this resets the title's right-hand drawable to
 * grouplist_title_arrow, the same image the show listener sets.
 */
package com.sylarix.mobilebiz.chinalife;

import android.widget.PopupWindow;

class NetworkFilterDismissListener implements PopupWindow.OnDismissListener {
	final NetworkList owner;

	NetworkFilterDismissListener(NetworkList owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss() {
		owner.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, owner.getResources().getDrawable(R.drawable.grouplist_title_arrow), null);
	}
}
