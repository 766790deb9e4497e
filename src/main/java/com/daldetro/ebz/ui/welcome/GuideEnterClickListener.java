/*
 * Handles the enter button on a guide page. Unless the guide was opened manually, it opens
 * MainActivity and records the guide as shown; in every case it finishes the guide activity.
 */
package com.daldetro.ebz.ui.welcome;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.app.AppPrefs;

class GuideEnterClickListener implements View.OnClickListener {
	
	final GuidePagerAdapter adapter;
	
	GuideEnterClickListener(GuidePagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		if (!adapter.activity.manualShow) {
			adapter.activity.startActivity(new Intent(adapter.activity,
					MainActivity.class));
			AppPrefs.setStartingGuideShown(true);
		}
		adapter.activity.finish();
	}
}
