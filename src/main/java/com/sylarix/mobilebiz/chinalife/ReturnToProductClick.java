/*
 * Finishes the PhoneGap activity reached through the callback, its task and their bridge, closing
 * the screen that showed the payment result dialog.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class ReturnToProductClick implements View.OnClickListener{

	final PaymentConfirmCallback callback;

	ReturnToProductClick(PaymentConfirmCallback paymentConfirmCallback){
		callback = paymentConfirmCallback;
	}

	public void onClick(View v)
    {
        callback.task.bridge.gap.finish();
    }
	
}
