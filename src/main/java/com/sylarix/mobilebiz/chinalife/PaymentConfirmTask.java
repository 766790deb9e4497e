/*
 * Calls the "Cap" service's "PaymentConfirm4YZT" method with the stored trade number as
 * OutTradeNo. The reply goes to a PaymentConfirmCallback, which shows the outcome on the bridge's
 * PhoneGap activity.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.net.AppConfig;

class PaymentConfirmTask implements Runnable{

	 private final String outTradeNo;

	final PhoneGapBridge bridge;


	PaymentConfirmTask(PhoneGapBridge phoneGapBridge, String outtradeno){
		bridge = phoneGapBridge;
		outTradeNo = outtradeno;
	}

	public void run()
    {
        AppConfig.callService(bridge.gap, "Cap", "PaymentConfirm4YZT", new String[][] {
            {
                "OutTradeNo", outTradeNo
            }
        }, new PaymentConfirmCallback(this, bridge.gap, true));
    }

}
