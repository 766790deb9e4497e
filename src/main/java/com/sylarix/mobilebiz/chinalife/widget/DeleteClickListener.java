/*
 * Forwards a click on the delete control to the card's insuDeleteListener, passing the
 * ActivationCardCustom itself so the receiver knows which insured the click is for. With no
 * listener set, the click does nothing.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.view.View;

/** 删除被保险人的点击事件 */
class DeleteClickListener implements View.OnClickListener {
	final ActivationCardCustom activationCardCustom;

	DeleteClickListener(ActivationCardCustom activationCardCustom) {
		this.activationCardCustom = activationCardCustom;
	}

	@Override
	public void onClick(View v) {
		if (activationCardCustom.insuDeleteListener != null) {
			activationCardCustom.insuDeleteListener.onActivationCardSelected(activationCardCustom);
		}
	}
}
