/*
 * Refresh button handler; all the work happens in NetworkList.reload().
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class NetworkRefreshClickListener implements View.OnClickListener {
	final NetworkList owner;

	NetworkRefreshClickListener(NetworkList owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.reload();
	}
}
