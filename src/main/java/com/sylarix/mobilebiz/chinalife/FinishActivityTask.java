package com.sylarix.mobilebiz.chinalife;

class FinishActivityTask implements Runnable{

	final PhoneGapBridge bridge;

	FinishActivityTask(PhoneGapBridge phonegapbridge){
		bridge = phonegapbridge;
	}
	
	public void run()
    {
        bridge.gap.finish();
    }
	
}
