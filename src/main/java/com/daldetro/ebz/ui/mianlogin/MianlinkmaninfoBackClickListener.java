/*
 * Finishes MianlinkmaninfoActivity when its back view is clicked, which returns to the screen
 * beneath it.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

class MianlinkmaninfoBackClickListener implements View.OnClickListener {

	final MianlinkmaninfoActivity activity;
	MianlinkmaninfoBackClickListener(MianlinkmaninfoActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View view) {
          activity.finish();		
	}

}
