// Stand-in for the payment plugin's home screen, with the accessors the in-tree com.calsaro.core listeners call.
// No payment server is reached: nothing it starts gets paid.
package com.unionpay.upomp.lthj.plugin.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.calsaro.core.TransactionLauncher;

public class HomeActivity extends Activity {
	EditText account, input;
	final Credential credential = new Credential();
	Object queryParam;

	public static class Credential {
		String value = "";

		public String getValue() {
			return value;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		account = new EditText(this);
		input = new EditText(this);
	}

	public HomeActivity getHost() {
		return this;
	}

	public void changeSubActivity(Intent intent) {
		startActivity(intent);
	}

	public static void doPrimaryAction(HomeActivity a) {
		TransactionLauncher.launch(a, a, getAccountText(a).toString(), getCredential(a).getValue(), false);
	}

	public static void doSecondaryAction(HomeActivity a) {
		a.finish();
	}

	public static CharSequence getAccountText(HomeActivity a) {
		return a.account.getText();
	}

	public static Credential getCredential(HomeActivity a) {
		return a.credential;
	}

	public static EditText getInputView(HomeActivity a) {
		return a.input;
	}

	public static Object getQueryParam(HomeActivity a) {
		return a.queryParam;
	}
}
