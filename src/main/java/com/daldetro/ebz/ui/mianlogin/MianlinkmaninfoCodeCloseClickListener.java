/*
 * Closes the code screen, then calls ActivityNavigator.navigateTo with the info and linkman
 * activity classes.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

import com.daldetro.ebz.common.util.ActivityNavigator;

class MianlinkmaninfoCodeCloseClickListener implements View.OnClickListener {
	final MianlinkmaninfoCodeActivity activity;
	MianlinkmaninfoCodeCloseClickListener(MianlinkmaninfoCodeActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View view) {
		// finish() only schedules the close, so the navigation call below still runs with this
		// activity as its context.
		activity.finish();
        ActivityNavigator.navigateTo(activity, MianlinkmaninfoActivity.class, MianlinkmanActivity.class);
	}

}
