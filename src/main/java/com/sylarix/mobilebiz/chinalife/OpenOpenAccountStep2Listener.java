/*
 * Starts PensionOpenAccountStep2 from PensionLogin to begin opening a finance account.
 * PensionLogin is not finished, so it stays on the back stack.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class OpenOpenAccountStep2Listener implements View.OnClickListener {
	final PensionLogin login;

	OpenOpenAccountStep2Listener(PensionLogin login) {
		this.login = login;
	}

	public void onClick(View v) {
		// 开设理财账户
		Intent intent = new Intent(login, PensionOpenAccountStep2.class);
		
		login.startActivity(intent);
	}
}
