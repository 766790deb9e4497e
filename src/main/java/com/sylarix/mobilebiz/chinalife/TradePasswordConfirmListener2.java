/*
 * Validates the trade password typed into the bind dialog and, when it passes, sends a binding
 * request through ChinaLifeActivity.runTableRequest. The input is first stored in the activity's
 * tradePassword field, and the checks and the request all read it from there. Rejected input sets
 * the dialog's mShowing flag to false and shows a specific error; accepted input sets the flag
 * back to true before the request.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.widget.EditText;

import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;

import java.lang.reflect.Field;

class TradePasswordConfirmListener2 implements DialogInterface.OnClickListener {

	final TradePasswordBindClickListener parent;
	private final EditText inputText;

	TradePasswordConfirmListener2(TradePasswordBindClickListener parent, EditText inputText) {
		this.parent = parent;
		this.inputText = inputText;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.tradePassword = inputText.getText().toString();

		// Rejects empty text, text shorter than 6 characters, or text that is not alphanumeric.
		// For example, "abc12" fails on length, while "abc12!" passes the length check but fails
		// the alphanumeric one.
		if ("".equals(parent.activity.tradePassword) || ("".equals(parent.activity.tradePassword) ? false : (parent.activity.tradePassword.length() < 6))
				|| ("".equals(parent.activity.tradePassword) ? false : !InputValidator.isAlphanumeric(parent.activity.tradePassword))) {
			// 通过反射让对话框保持显示
			try {
				Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
				field.setAccessible(true);
				field.set(dialog, false);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The messages are checked in the same order as the rules, so only the first rule that
			// fails is reported.
			if ("".equals(parent.activity.tradePassword)) {
				DialogUtils.showError(parent.activity,"请输入交易密码");
			} else if (!"".equals(parent.activity.tradePassword) && parent.activity.tradePassword.length() < 6) {
				DialogUtils.showError(parent.activity, "交易密码长度应为6-16位");
			} else if (!"".equals(parent.activity.tradePassword) && !(InputValidator.isAlphanumeric(parent.activity.tradePassword))) {
				DialogUtils.showError(parent.activity, "密码必须为数字或字母");
			}
		} else {
			try {
				Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
				field.setAccessible(true);
				field.set(dialog, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Request type 2 goes to PensionAction's bindingpasswd with the customer id,
			// certificate type and number, full name and the new password as key-value pairs.
			parent.activity.runTableRequest(2, "PensionAction", "bindingpasswd", new String[][]{
					{ "CustomerID", parent.activity.customerInfo.getCustomerId() },
					{ "certificatetype", parent.activity.customerInfo.getCertificateType() },
					{ "certificateno", parent.activity.customerInfo.getIdNo() }, { "custfullname", parent.activity.customerInfo.getName() },
					{ "tpasswd", parent.activity.tradePassword } });
		}
	}
}
