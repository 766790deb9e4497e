/*
 * Finishes PensionPerfectData on click, exactly as FinishPerfectDataListener does, so either can
 * serve a back control.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class FinishPerfectDataSecondListener implements View.OnClickListener {
	final PensionPerfectData activity;

	FinishPerfectDataSecondListener(PensionPerfectData activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
			activity.finish();
	}
}
