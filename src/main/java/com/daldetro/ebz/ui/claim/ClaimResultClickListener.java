/*
 * Holds a ClaimResultActiivty reference for a View.OnClickListener whose onClick takes no action
 * on any click.
 */
package com.daldetro.ebz.ui.claim;

import android.view.View;

class ClaimResultClickListener implements View.OnClickListener{
	final ClaimResultActiivty activity;
	ClaimResultClickListener(ClaimResultActiivty activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
	}
}
