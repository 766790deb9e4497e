package com.daldetro.ebz.ui.mianlogin;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Listens for global focus changes: toggles scrollLayout when focus moves to
 * the address input and hides it when focus moves outside the layout.
 */
class GlobalFocusToggleListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
	final MianPolicyMtnHldCustInfoStepOneActivity activity;

	GlobalFocusToggleListener(MianPolicyMtnHldCustInfoStepOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalFocusChanged(View oldFocus, View newFocus) {
		// Focus landing on the address field flips the panel; it hides only when focus moves
		// outside the layout.
		if (newFocus == this.activity.addressInput) {
			this.activity.scrollLayout.setVisibility(!this.activity.scrollLayout.isShown() ? View.VISIBLE : View.GONE);
		} else if (!this.activity.isVisibleInScrollLayout(newFocus)) {
			this.activity.scrollLayout.setVisibility(View.GONE);
		}
	}
}
