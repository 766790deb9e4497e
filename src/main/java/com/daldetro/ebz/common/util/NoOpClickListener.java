/*
 * Click listener with an empty onClick, passed to the confirm dialogs in ChargeChecks.
 */
package com.daldetro.ebz.common.util;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		// no ops.
	}
}
