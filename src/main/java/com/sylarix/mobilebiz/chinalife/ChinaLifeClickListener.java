/*
 * Click handler that forwards every click, whatever the view, to the activity's onChinaLifeClick
 * method.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class ChinaLifeClickListener implements View.OnClickListener {

	final ChinaLifeActivity activity;

	ChinaLifeClickListener(ChinaLifeActivity chinaLifeActivity) {
		activity = chinaLifeActivity;
	}

	@Override
	public void onClick(View view) {
		activity.onChinaLifeClick();
	}

}
