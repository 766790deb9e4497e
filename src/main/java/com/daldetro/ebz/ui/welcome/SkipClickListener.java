/*
 * Finishes the guide, then, unless it was opened manually, opens MainActivity and marks the guide
 * as shown. The call to finish() does not stop the calls that follow it.
 */
package com.daldetro.ebz.ui.welcome;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.app.AppPrefs;

class SkipClickListener implements View.OnClickListener {
	final StartingGuideActivity activity;
	SkipClickListener(StartingGuideActivity activity) {this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		if (!activity.manualShow) {
			activity.startActivity(new Intent(activity, MainActivity.class));
			AppPrefs.setStartingGuideShown(true);
		}
	}

}
