/*
 * Asks for confirmation before unbinding, showing a two-button dialog. Its Yes and No listeners
 * each get this listener, so they can reach the screen.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

import com.daldetro.ebz.common.util.DialogUtils;

class UnbindConfirmClickListener implements View.OnClickListener {
	final PolicyContractRecoverOptionActivity activity;

	UnbindConfirmClickListener(
			PolicyContractRecoverOptionActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {

		DialogUtils.showTwoButtonDialog(activity, "我公司将从您的授权账户中除保单还款，您是否同意？", new UnbindConfirmYesListener(this), new UnbindConfirmNoListener(this));


	}


}
