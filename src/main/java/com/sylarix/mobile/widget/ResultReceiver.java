/*
 * Takes the text sent back by the input screen as a broadcast, writes it into the field that
 * registered it, and then unregisters itself.
 */
package com.sylarix.mobile.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收UI触摸时返回的结果
 */
class ResultReceiver extends BroadcastReceiver {
	final VerifyEditText editText;
	boolean received = false;

	ResultReceiver(VerifyEditText editText) {
		this.editText = editText;
	}

	@Override
	public void onReceive(Context context, Intent data) {
		// Only the first non-null result gets through; a broadcast without a text extra is ignored
		// and leaves the receiver registered.
		if (!received) {
			String result = data.getStringExtra("text");
			if (result == null) {
				return;
			}
			received = true;
			// Verify types 6 and 9 are always upper-cased, whatever autoUpperCase says.
			if (editText.autoUpperCase
					|| editText.verifyType == 6
					|| editText.verifyType == 9) {
				editText.setText(result.toUpperCase());
			} else {
				editText.setText(result);
			}
			context.unregisterReceiver(this);
		}
	}

}
