/*
 * Click handler that opens the AccidentGetPwdWay screen from an AccidentGetPwd activity as a plain
 * start, with no extras and no result expected.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class AccidentGetPwdWayClickListener implements View.OnClickListener {

	final AccidentGetPwd activity;

	AccidentGetPwdWayClickListener(AccidentGetPwd activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		Intent intent = new Intent(activity, AccidentGetPwdWay.class);
		activity.startActivity(intent);
	}
}
