// Stand-in for the bank-card payment plugin's pay screen: returns "pay_result" at once, "fail" (unpaid)
// unless a test sets paid.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
	public static boolean paid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Never answers "cancel", which the real plugin returns when the user backs out.
		setResult(RESULT_OK, new Intent().putExtra("pay_result", paid ? "success" : "fail"));
		finish();
	}
}
