/*
 * Handles the pay button on step one by routing to the chosen payment method, or by toasting when
 * none is checked.
 */
package com.daldetro.ebz.ui.chargebypolicy;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class PayClickListener implements View.OnClickListener {
	final PolicyChargeStepOneActivity activity;

	PayClickListener(PolicyChargeStepOneActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		if (!this.activity.unionPayCheck.isChecked() && !this.activity.bankTransferCheck.isChecked()) {
			ToastUtils.show(this.activity, "请选择支付方式", ResultType.WRONG);
		} else {
			// dataReady gates both routes. When it is false, the activity's errorMessage is shown
			// and nothing else happens.
			if (!this.activity.dataReady) {
				ToastUtils.show(this.activity, new StringBuilder(String.valueOf(this.activity.errorMessage))
						.toString(), ResultType.WRONG);
				return;
			}

			// unionPayCheck wins if both boxes are checked: it opens step two with the policy
			// number as PolNo. Bank transfer instead submits the order on this screen.
			if (this.activity.unionPayCheck.isChecked()) {
				Intent intent = new Intent(this.activity, PolicyChargeStepTwoActivity.class);
				intent.putExtra("PolNo", this.activity.policyNo);
				this.activity.startActivity(intent);
			} else if (this.activity.bankTransferCheck.isChecked()) {
				this.activity.submitPayOrder();
			}
		}
	}
}
