/*
 * Opens PensionOpenAccountStep2 from ChinaLifeActivity as a plain start, with no extras and no
 * result expected back.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class PensionOpenAccountClickListener implements View.OnClickListener {

	final ChinaLifeActivity activity;

	PensionOpenAccountClickListener(ChinaLifeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		final Intent intent = new Intent(activity, PensionOpenAccountStep2.class);
		activity.startActivity(intent);
	}
}
