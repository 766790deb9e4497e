// Stand-in for the payment plugin's pay screen (started by class name with the order "xml" and the
// merchant's return action "merchantPackageName"): answers at once by starting that action with an "xml"
// reply whose respCode is "0001" (not paid) unless a test sets paid ("0000").
package com.unionpay.upomp.lthj.plugin.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MainActivity extends Activity {
	public static boolean paid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><upomp><respCode>" + (paid ? "0000" : "0001") + "</respCode></upomp>";
		startActivity(new Intent(getIntent().getStringExtra("merchantPackageName")).setPackage(getPackageName())
				.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("xml", xml.getBytes()));
		finish();
	}
}
