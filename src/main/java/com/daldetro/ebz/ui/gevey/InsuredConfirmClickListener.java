/*
 * Confirms the insured person screen by returning result code 5 with the activity's index as the
 * "index" extra, then closing the screen.
 */
package com.daldetro.ebz.ui.gevey;

import android.content.Intent;
import android.view.View;

class InsuredConfirmClickListener implements
		android.view.View.OnClickListener {

	final AddInsuredActivity activity;

	InsuredConfirmClickListener(AddInsuredActivity addInsuredActivity) {
		super();
		activity = addInsuredActivity;
	}

	public void onClick(View view) {
		// With index -1 the click does nothing and the screen stays open.
		if (activity.index != -1) {
			Intent intent = new Intent();
			intent.putExtra("index", activity.index);
			activity.setResult(5, intent);
			activity.finish();
		}
	}
}
