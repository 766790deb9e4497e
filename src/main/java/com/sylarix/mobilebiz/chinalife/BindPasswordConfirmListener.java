/*
 * Handles the confirm button of a password dialog shown on PensionLogin. It reads the typed trade
 * password, shows an error when it is empty, and otherwise sends a bindingpasswd request carrying
 * the customer's id, certificate type, certificate number and full name.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.widget.EditText;

import com.sylarix.mobile.util.DialogUtils;

class BindPasswordConfirmListener implements DialogInterface.OnClickListener {
	final PensionLogin login;
	private final EditText passwordInput;

	BindPasswordConfirmListener(PensionLogin login, EditText txt) {
		this.login = login;
		this.passwordInput = txt;
	}

	public void onClick(DialogInterface dialog, int which) {
		// The entry is kept in login.telephone and goes out as tpasswd. This path checks only for
		// emptiness, with no length or character rules.
		login.telephone = passwordInput.getText().toString();

		if ("".equals(login.telephone)) {

			DialogUtils.showError(login, "请输入交易密码。");
		} else {

			login.runTableRequest(
					7,
					"PensionAction",
					"bindingpasswd",
					new String[][] {
							{ "CustomerID", login.customerInfo.getCustomerId() },
							{ "certificatetype",
									login.customerInfo.getCertificateType() },
							{ "certificateno",
									login.customerInfo.getIdNo() },
							{ "custfullname", login.customerInfo.getName() },
							{ "tpasswd", login.telephone } });

		}
	}
}
