/*
 * Click handler that closes the Advice activity it was built with by calling finish() on it.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class AdviceCloseListener implements View.OnClickListener {

	final Advice advice;

	AdviceCloseListener(Advice advice) {
		this.advice = advice;
	}

	@Override
	public void onClick(View v) {
		this.advice.finish();
	}

}
