/*
 * Finishes the bridge's PhoneGap activity; PhoneGapBridge.clickOnAndroid posts this task to a
 * Handler.
 */
package com.sylarix.mobilebiz.chinalife;

class FinishActivityTask implements Runnable{

	final PhoneGapBridge bridge;

	FinishActivityTask(PhoneGapBridge phoneGapBridge){
		bridge = phoneGapBridge;
	}
	
	public void run()
    {
        bridge.gap.finish();
    }
	
}
