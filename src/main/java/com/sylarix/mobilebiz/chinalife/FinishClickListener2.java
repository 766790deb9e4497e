/*
 * Finishes the AccidentGetPwdWay1 activity when the bound view is clicked.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {

	final AccidentGetPwdWay1 activity;
	
	FinishClickListener2(AccidentGetPwdWay1 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
