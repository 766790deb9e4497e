/*
 * Finishes TestCodeRemoveActivity on click; its prefillMobile uses this as the confirm action of
 * the no-mobile dialog.
 */
package com.daldetro.ebz.ui.policy.binding;

import android.view.View;

class RemoveCloseClickListener implements View.OnClickListener {
	private final TestCodeRemoveActivity activity;
	RemoveCloseClickListener(TestCodeRemoveActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
