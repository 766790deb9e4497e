/*
 * Finishes MianlinkmaninfoCodeActivity when its back view is clicked, which returns to the screen
 * beneath it.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

class MianlinkmaninfoCodeBackClickListener implements View.OnClickListener {
	final MianlinkmaninfoCodeActivity activity;
	MianlinkmaninfoCodeBackClickListener(MianlinkmaninfoCodeActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
