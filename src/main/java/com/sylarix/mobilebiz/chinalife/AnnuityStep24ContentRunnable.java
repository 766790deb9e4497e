package com.sylarix.mobilebiz.chinalife;

/**
 * Runnable that drives AnnuityEStep2_4_3's WebView: it calls the page's init() first, then
 * setContentInfo with seriesData converted to text.
 */
class AnnuityStep24ContentRunnable implements Runnable {

	final AnnuityEStep2_4_3 step2_4_3;
	
	AnnuityStep24ContentRunnable(AnnuityEStep2_4_3 step2_4_3) {
		this.step2_4_3 = step2_4_3;
	}

	@Override
	public void run() {
		this.step2_4_3.webView.loadUrl("javascript:init()");
		this.step2_4_3.webView
				.loadUrl("javascript:setContentInfo('"
						+ this.step2_4_3.seriesData.toString() + "')");
	}

}
