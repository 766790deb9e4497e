/*
 * Validates the trade password typed in the PensionProductsLogin bind dialog and, when it passes,
 * sends the binding request. The entry is stored in activity.tradePassword. A valid entry sets
 * mShowing to true so the dialog closes, then issues bindingpasswd with request code 6. An invalid
 * one sets mShowing to false so the dialog stays open with its text, and shows one error for the
 * first rule broken.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.widget.EditText;

import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;

import java.lang.reflect.Field;

class TradePasswordConfirmLoginListener implements DialogInterface.OnClickListener {

	final TradePasswordBindLoginClick parent;
	private final EditText passwordInput;

	TradePasswordConfirmLoginListener(TradePasswordBindLoginClick parent,
			EditText txt) {
		this.parent = parent;
		this.passwordInput = txt;
	}

	public void onClick(DialogInterface dialog, int which) {
		parent.activity.tradePassword = passwordInput.getText().toString();

		// The test reduces to: non-empty, at least 6 characters, and accepted by
		// InputValidator.isAlphanumeric. "12345" has 5 characters and is rejected with the 6-16
		// message, while an empty entry gets the empty message.
		if (!"".equals(parent.activity.tradePassword)
				&& ("".equals(parent.activity.tradePassword)
						|| parent.activity.tradePassword.length() >= 6)
				&& ("".equals(parent.activity.tradePassword)
						|| InputValidator.isAlphanumeric(parent.activity.tradePassword))) {
			// Restoring true matters, because an earlier rejected entry left the flag false, which
			// would otherwise keep the dialog open after a valid entry.
			try {
				// 通过反射修改Dialog的mShowing字段，控制点击按钮后对话框是否关闭
				Field field = dialog.getClass().getSuperclass()
						.getDeclaredField("mShowing");
				field.setAccessible(true);
				// 将mShowing设为true，点击后对话框正常关闭
				field.set(dialog, true);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// customerInfo must be non-null here. The five fields are the customer id, certificate
			// type, certificate number, full name and the entered password, matching what
			// BindPasswordConfirmListener sends with code 7.
			parent.activity
					.runTableRequest(  6,
							"PensionAction",
							"bindingpasswd",
							new String[][] {
									{ "CustomerID",
											parent.activity.customerInfo
													.getCustomerId() },
									{
											"certificatetype",
											parent.activity.customerInfo
													.getCertificateType() },
									{
											"certificateno",
											parent.activity.customerInfo
													.getIdNo() },
									{
											"custfullname",
											parent.activity.customerInfo
													.getName() },
									{ "tpasswd",
											parent.activity.tradePassword } });
		} else {

			// The field is looked up on the dialog's direct superclass. If that fails, the trace
			// is printed and the dialog closes as usual.
			try {
				// 通过反射修改Dialog的mShowing字段，控制点击按钮后对话框是否关闭
				Field field = dialog.getClass().getSuperclass()
						.getDeclaredField("mShowing");
				field.setAccessible(true);
				// 将mShowing设为false，点击后对话框不关闭，保留输入内容
				field.set(dialog, false);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Checks follow the acceptance order, so an empty entry reports only the empty
			// message, and a short entry reports length before characters.
			if ("".equals(parent.activity.tradePassword)) {
				DialogUtils.showError(parent.activity, "请输入交易密码。");
			} else if (!"".equals(parent.activity.tradePassword)
					&& parent.activity.tradePassword.length() < 6) {
				DialogUtils.showError(parent.activity, "交易密码长度应为6-16位。");
			} else if (!"".equals(parent.activity.tradePassword)
					&& !InputValidator.isAlphanumeric(parent.activity.tradePassword)) {
				DialogUtils.showError(parent.activity, "密码必须为数字或字母。");
			}

		}
	}
}
