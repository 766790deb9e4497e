/*
 * Click listener that passes a click on to the AccidentCustom's insuDeleteListener, handing over
 * the AccidentCustom rather than the clicked view.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.view.View;

/** 当前界面的点击事件 */
class AccidentCustomClickListener implements View.OnClickListener {
	final AccidentCustom accidentCustom;

	AccidentCustomClickListener(AccidentCustom accidentCustom) {
		this.accidentCustom = accidentCustom;
	}

	@Override
	public void onClick(View v) {
		// With no listener set, the click does nothing.
		if (accidentCustom.insuDeleteListener != null) {
			accidentCustom.insuDeleteListener.onCustomSelected(accidentCustom);
		}
	}
}
