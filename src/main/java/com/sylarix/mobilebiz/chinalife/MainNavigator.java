/*
 * Callback that opens MainActivity, building the intent from the given context and starting it
 * through the stored ChinaLifeActivity, the same as HomeNavigator.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Context;
import android.content.Intent;

import com.sylarix.mobilebiz.chinalife.widget.ContextCallback;
import com.daldetro.ebz.ui.welcome.MainActivity;

class MainNavigator implements ContextCallback {

	final ChinaLifeActivity activity;

	MainNavigator(ChinaLifeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void apply(final Context context) {
		final Intent hall = new Intent(context, MainActivity.class);
		activity.startActivity(hall);
	}
}
