/*
 * Background loop that posts steps 0 to 7 to tickHandler, one every 500 ms and wrapping from 7
 * back to 0, until running turns false.
 */
package com.daldetro.ebz.ui.dialog;

class TickRunnable implements Runnable {
	final ProgressDialog2 dialog;

	TickRunnable(ProgressDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		int progress = 0;
		while (dialog.running == true) {
			dialog.tickHandler.sendEmptyMessage(progress);
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			if(progress!=7){
				progress++;
			}else{
				progress=0;
			}
		}
	}
}
