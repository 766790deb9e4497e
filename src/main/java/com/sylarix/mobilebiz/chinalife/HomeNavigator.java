/*
 * Callback that starts MainActivity. The intent is built from the context passed in but started
 * through the stored ChinaLifeActivity; MainNavigator does exactly the same.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Context;
import android.content.Intent;

import com.sylarix.mobilebiz.chinalife.widget.ContextCallback;
import com.daldetro.ebz.ui.welcome.MainActivity;

class HomeNavigator implements ContextCallback {

	final ChinaLifeActivity activity;

	HomeNavigator(ChinaLifeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void apply(final Context context) {
		final Intent hall = new Intent(context, MainActivity.class);
		activity.startActivity(hall);
	}
}
