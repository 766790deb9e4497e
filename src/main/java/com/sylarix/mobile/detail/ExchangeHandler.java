/*
 * Handler bound to the Looper of the thread that constructs the fragment. Each message's obj is
 * turned into text and passed to exchangeIntegral as the nominal code.
 */
package com.sylarix.mobile.detail;

import android.os.Handler;
import android.os.Message;

// 收到面值后发起e分宝兑换
class ExchangeHandler extends Handler {
	final CarnivalAwardsFragment owner;

	ExchangeHandler(CarnivalAwardsFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// msg.obj must be non-null, or toString throws before any request is sent.
		String code = msg.obj.toString();
		owner.exchangeIntegral(code);
	}
}
