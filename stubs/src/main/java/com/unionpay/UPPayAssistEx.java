// Stand-in for the bank-card payment plugin's UPPayAssistEx: starts the PayActivity stand-in for a result
// (request code 10, extras "tn" and "mode"); that screen answers unpaid unless a test sets PayActivity.paid.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {
	public static boolean installUPPayPlugin(Context context) {
		// the stand-in plugin (PayActivity) ships inside the app
		return true;
	}

	public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
		startPayByJAR(activity, PayActivity.class, spId, sysProvider, tn, mode);
		return 0;
	}

	public static void startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider, String tn, String mode) {
		activity.startActivityForResult(new Intent(activity, payActivity).putExtra("tn", tn).putExtra("mode", mode), 10);
	}
}
