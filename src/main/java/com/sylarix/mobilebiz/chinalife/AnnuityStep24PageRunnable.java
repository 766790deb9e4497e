package com.sylarix.mobilebiz.chinalife;

/**
 * Runnable that pushes AnnuityEStep2_4_2's fund names, amounts and dates into its WebView page as
 * string arguments, then calls init().
 */
class AnnuityStep24PageRunnable implements Runnable {

	final AnnuityEStep2_4_2 step2_4_2;
	
	AnnuityStep24PageRunnable(AnnuityEStep2_4_2 step2_4_2) {
		this.step2_4_2 = step2_4_2;
	}

	@Override
	public void run() {
		this.step2_4_2.webView.loadUrl("javascript:setX('" + this.step2_4_2.fundNames + "')");
		this.step2_4_2.webView.loadUrl("javascript:setY('" + this.step2_4_2.amounts + "')");
		this.step2_4_2.webView.loadUrl("javascript:setZ('" + this.step2_4_2.dates + "')");
		// init() runs last, so setX, setY and setZ have already been called when it executes.
		this.step2_4_2.webView.loadUrl("javascript:init()");
	}
}
