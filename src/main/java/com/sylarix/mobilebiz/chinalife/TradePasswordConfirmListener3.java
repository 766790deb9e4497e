/*
 * Checks the entered trade password. A valid one closes the dialog and sends a bind request; an
 * invalid one keeps the dialog open and shows why.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.DialogInterface;
import android.widget.EditText;

import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;

import java.lang.reflect.Field;

/**
 * 交易密码绑定确认触发事件
 * */
class TradePasswordConfirmListener3 implements DialogInterface.OnClickListener {
	
	final TradePasswordDialogListener owner;
	private final EditText passwordField;
	
	TradePasswordConfirmListener3(TradePasswordDialogListener activity, EditText editText){
		this.owner = activity;
		passwordField = editText;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int id) {
		// The text is stored on the activity before checking, so even rejected input stays in
		// tradePassword.
		owner.owner.tradePassword = passwordField.getText().toString();
		/* 交易密码验证 */
		if (!("").equals(owner.owner.tradePassword) && (("").equals(owner.owner.tradePassword) || (owner.owner.tradePassword.length() >= 6)) 
				&&	(("").equals(owner.owner.tradePassword) || InputValidator.isAlphaNumeric(owner.owner.tradePassword))) {
			try {
				/* 开启调用对话框关闭方法 */
				Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
				field.setAccessible(true);
				// Sets mShowing to true, so the dismissal that follows the button press really
				// closes the dialog.
				field.set(dialog, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Tag 5 marks the bind request, which sends the customer's identity fields with the
			// new password.
			owner.owner.runTableRequest(5, "PensionAction", "bindingpasswd", new String[][]{
				{ "CustomerID", owner.owner.customer.getCustomerId() },
				{ "certificatetype", owner.owner.customer.getCertificateType() },
				{ "certificateno", owner.owner.customer.getIdNo() },
				{ "custfullname", owner.owner.customer.getName() },
				{ "tpasswd", owner.owner.tradePassword }
			});// 发起交易密码绑定
		} else {
			try {
				/* 关闭调用对话框关闭方法 */
				Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
				field.setAccessible(true);
				// With mShowing false, the dialog's own dismissal does nothing, so the dialog
				// stays up for the user to retry.
				field.set(dialog, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The errors are checked in the same order as the rules above, so only the first
			// failing rule is reported.
			if (("").equals(owner.owner.tradePassword)) {
				DialogUtils.showError(owner.owner, "请输入交易密码。");
			} else if (!("").equals(owner.owner.tradePassword) && (owner.owner.tradePassword.length() < 6)) {
				DialogUtils.showError(owner.owner, "交易密码长度应为6-16位。");
			} else if (!("").equals(owner.owner.tradePassword) && !InputValidator.isAlphaNumeric(owner.owner.tradePassword)) {
				DialogUtils.showError(owner.owner, "密码必须为数字或字母。");
			}
		}
	}
}
