// Stand-in for the card-authentication plugin's entry screen: keeps the "authXml" request and closes without
// completing (the result stays empty).
package com.chinapay.authplugin.activity;

import android.app.Activity;
import android.os.Bundle;

public class Initialize extends Activity {
	public static String lastRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lastRequest = getIntent().getStringExtra("authXml");
		finish();
	}
}
