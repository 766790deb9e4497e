/*
 * Opens IntegralPaymentPassword1 in modify mode when payFlag is 1, or in set mode when it is 2,
 * passing the matching title and paypwdFlag. Set mode also sends OperationType 0. Any other
 * payFlag ignores the tap.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class PaymentPasswordModifyListener implements View.OnClickListener {
	final IntegralPaymentPassword password;

	PaymentPasswordModifyListener(IntegralPaymentPassword password) {
		this.password = password;
	}

	@Override
	public void onClick(View v) {
		if ("1".equals(password.payFlag)) {
			Intent intent = new Intent(password, IntegralPaymentPassword1.class);
			intent.putExtra("title", "修改e分宝支付密码");
			intent.putExtra("paypwdFlag", "1");
			password.startActivity(intent);

		} else if ("2".equals(password.payFlag)) {
			Intent intent = new Intent(password, IntegralPaymentPassword1.class);
			intent.putExtra("title", "设置e分宝支付密码");
			intent.putExtra("paypwdFlag", "2");
			intent.putExtra("OperationType", "0");
			password.startActivity(intent);
		}
	}
}
