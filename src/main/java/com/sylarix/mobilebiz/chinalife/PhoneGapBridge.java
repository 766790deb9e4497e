/*
 * Lets its two methods act on the PhoneGap activity by posting a task to a new Handler bound to
 * the calling thread's Looper, instead of acting directly.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Handler;

class PhoneGapBridge {

	final PhoneGap gap;

	PhoneGapBridge(PhoneGap phoneGap){
		gap = phoneGap;
	}


	public void clickOnAndroid()
    {
        (new Handler()).post(new FinishActivityTask(this));
    }

	public void goAndroid(String responseCode, String outTradeNo)
    {
        (new Handler()).post(new PaymentConfirmTask(this, outTradeNo));
    }
	
	
	
	
}
